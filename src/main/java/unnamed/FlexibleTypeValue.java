/*
 * A flexible type ranging from a lower to an upper simple bound. It answers its constructor,
 * arguments and nullability mark from the lower bound.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * Holds a flexible type as two mutable simple bounds. Its constructor, arguments, nullable mark
 * and annotations are all read from the lower bound. Equality, hashing and text use both bounds.
 */
public class FlexibleTypeValue extends UnwrappedTypeValue implements FlexibleType {
	public SimpleTypeValue lower;
	public SimpleTypeValue upper;

	public FlexibleTypeValue(SimpleTypeValue lower, SimpleTypeValue upper) {
		this.lower = lower;
		this.upper = upper;
	}

	@Override
	public TypeConstructorValue getConstructor() {
		return lower.constructor;
	}

	@Override
	public List<TypeProjection> getArguments() {
		return lower.arguments;
	}

	/**
	 * A (String..String?) type reads as not marked nullable, since only the lower bound's mark
	 * counts.
	 */
	@Override
	public boolean isMarkedNullable() {
		return lower.nullable;
	}

	@Override
	public AnnotationSet getAnnotations() {
		return lower.annotations;
	}

	/**
	 * Both bounds get the same mark, and the result stays flexible even when the two bounds then
	 * match.
	 */
	@Override
	public FlexibleTypeValue makeNullableAsSpecified(boolean nullable) {
		FlexibleTypeValue copy = (FlexibleTypeValue) copy();
		copy.lower = lower.makeNullableAsSpecified(nullable);
		copy.upper = upper.makeNullableAsSpecified(nullable);
		return copy;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof FlexibleTypeValue && lower.equals(((FlexibleTypeValue) o).lower) && upper.equals(((FlexibleTypeValue) o).upper);
	}

	@Override
	public int hashCode() {
		return Objects.hash(lower, upper);
	}

	@Override
	public String toString() {
		return "(" + lower + ".." + upper + ")";
	}
}
