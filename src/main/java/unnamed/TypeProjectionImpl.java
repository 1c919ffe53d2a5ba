/*
 * A type argument: a type with a projection kind, or a star standing for the parameter's bound.
 */
package unnamed;

import java.util.Objects;

/**
 * Equality and hashing use all three fields, so two stars with different types are different
 * projections.
 */
public class TypeProjectionImpl implements TypeProjection {
	public final KotlinType type;
	public final Variance kind;
	public final boolean star;

	public TypeProjectionImpl(KotlinType type, Variance kind, boolean star) {
		this.type = type;
		this.kind = kind;
		this.star = star;
	}

	/**
	 * Never a star.
	 */
	public TypeProjectionImpl(KotlinType type, Variance kind) {
		this(type, kind, false);
	}

	/**
	 * Invariant and never a star.
	 */
	public TypeProjectionImpl(KotlinType type) {
		this(type, Variance.INVARIANT, false);
	}

	@Override
	public KotlinType getType() {
		return type;
	}

	@Override
	public Variance getProjectionKind() {
		return kind;
	}

	@Override
	public boolean isStarProjection() {
		return star;
	}

	@Override
	public boolean equals(Object o) {
		// Matches only another TypeProjectionImpl with the same star flag, the same kind and an
		// equal type.
		return o instanceof TypeProjectionImpl && star == ((TypeProjectionImpl) o).star && kind == ((TypeProjectionImpl) o).kind
				&& type.equals(((TypeProjectionImpl) o).type);
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, kind, star);
	}

	@Override
	public String toString() {
		// A star prints "*" whatever its type; an invariant kind prints the bare type; IN_VARIANCE
		// adds "in " and OUT_VARIANCE adds "out " in front of the type's text.
		return star ? "*" : kind == Variance.INVARIANT ? type.toString() : (kind == Variance.IN_VARIANCE ? "in " : "out ") + type;
	}
}
