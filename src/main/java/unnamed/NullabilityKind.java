/*
 * A nullability qualifier. The ordinal order matters: where a bound and a default qualifier tie,
 * the greater ordinal wins (FORCE_FLEXIBILITY, keeping a type flexible, is the strongest).
 */
package unnamed;

public enum NullabilityKind {
	NULLABLE, NOT_NULL, FORCE_FLEXIBILITY
}
