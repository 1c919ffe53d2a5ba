/*
 * Another name for CollectionOps.
 */
package unnamed;

public final class IterableSizes extends CollectionOps {
}
