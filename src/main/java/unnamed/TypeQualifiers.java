/*
 * The qualifiers of one type position: nullability and mutability (null for none), whether it
 * is definitely not null, and whether the nullability is a warning only.
 */
package unnamed;

public final class TypeQualifiers {
	public static final TypeQualifiers NONE = new TypeQualifiers(null, null, false, false);
	public final NullabilityKind nullability;
	public final MutabilityKind mutability;
	public final boolean definitelyNotNull;
	public final boolean forWarning;

	public TypeQualifiers(NullabilityKind nullability, MutabilityKind mutability, boolean definitelyNotNull, boolean forWarning) {
		this.nullability = nullability;
		this.mutability = mutability;
		this.definitelyNotNull = definitelyNotNull;
		this.forWarning = forWarning;
	}
}
