/*
 * Another name for CollectionOps.
 */
package unnamed;

public final class CollectionsUtilKt extends CollectionOps {
}
