/*
 * A nullability read from an annotation, a default or a bound, and whether it is a warning only.
 * Equal values are equal.
 */
package unnamed;

public final class QualifierWithMigration {
	public final NullabilityKind nullability;
	public final boolean forWarning;

	public QualifierWithMigration(NullabilityKind nullability, boolean forWarning) {
		this.nullability = nullability;
		this.forWarning = forWarning;
	}

	// Mask bit 0 keeps q's nullability, bit 1 its warning flag.
	public static QualifierWithMigration copy(QualifierWithMigration q, NullabilityKind nullability, boolean forWarning, int mask) {
		return new QualifierWithMigration((mask & 1) != 0 ? q.nullability : nullability, (mask & 2) != 0 ? q.forWarning : forWarning);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof QualifierWithMigration && nullability == ((QualifierWithMigration) o).nullability
				&& forWarning == ((QualifierWithMigration) o).forWarning;
	}

	@Override
	public int hashCode() {
		return nullability.hashCode() * 2 + (forWarning ? 1 : 0);
	}
}
