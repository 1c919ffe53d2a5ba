/*
 * A mutability qualifier of a collection type.
 */
package unnamed;

public enum MutabilityKind {
	READ_ONLY, MUTABLE
}
