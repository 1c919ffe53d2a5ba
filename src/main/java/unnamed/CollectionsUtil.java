/*
 * Another name for CollectionOps.
 */
package unnamed;

public final class CollectionsUtil extends CollectionOps {
}
