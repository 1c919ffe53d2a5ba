/*
 * A simple type: a constructor applied to arguments, with a nullability mark. It is its own
 * argument list. Class types and type-parameter types are plain simple types; the subclasses are
 * the definitely-not-null, not-null type parameter and captured kinds.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * Holds a type as constructor, argument list and nullability mark. makeNullableAsSpecified and
 * replace set fields on the result of copy instead of on this type. equals and hashCode compare
 * only those three parts, never annotations.
 */
public class SimpleTypeValue extends UnwrappedTypeValue implements SimpleTypeMarker, TypeArgumentListMarker {
	public final TypeConstructorValue constructor;
	public List<TypeProjection> arguments;
	public boolean nullable;

	public SimpleTypeValue(TypeConstructorValue constructor, List<TypeProjection> arguments, boolean nullable) {
		this.constructor = constructor;
		this.arguments = arguments;
		this.nullable = nullable;
	}

	public SimpleTypeValue(TypeConstructorValue constructor, List<TypeProjection> arguments, boolean nullable, AnnotationSet annotations) {
		this(constructor, arguments, nullable);
		this.annotations = annotations;
	}

	@Override
	public TypeConstructorValue getConstructor() {
		return constructor;
	}

	@Override
	public List<TypeProjection> getArguments() {
		return arguments;
	}

	@Override
	public boolean isMarkedNullable() {
		return nullable;
	}

	@Override
	public SimpleTypeValue makeNullableAsSpecified(boolean nullable) {
		// When the mark already matches, the same instance comes back and no copy is made.
		if (nullable == this.nullable) {
			return this;
		}
		SimpleTypeValue copy = (SimpleTypeValue) copy();
		copy.nullable = nullable;
		return copy;
	}

	/**
	 * Sets arguments and annotations together on the copy; the constructor and the mark stay as
	 * copy gives them.
	 */
	public SimpleTypeValue replace(List<TypeProjection> arguments, AnnotationSet annotations) {
		SimpleTypeValue copy = (SimpleTypeValue) copy();
		copy.arguments = arguments;
		copy.annotations = annotations;
		return copy;
	}

	@Override
	public boolean equals(Object o) {
		// Exact class comparison keeps a subclass, such as a captured type, from equalling a plain
		// simple type with the same parts.
		if (o == null || o.getClass() != getClass()) {
			return false;
		}
		SimpleTypeValue other = (SimpleTypeValue) o;
		return constructor.equals(other.constructor) && arguments.equals(other.arguments) && nullable == other.nullable;
	}

	@Override
	public int hashCode() {
		return Objects.hash(constructor, arguments, nullable);
	}

	@Override
	public String toString() {
		String text = constructor.toString();
		if (!arguments.isEmpty()) {
			// Turns the list's brackets into angle brackets: constructor List with argument String
			// prints List<String>, or List<String>? when nullable.
			text += arguments.toString().replace('[', '<').replace(']', '>');
		}
		return nullable ? text + "?" : text;
	}
}
