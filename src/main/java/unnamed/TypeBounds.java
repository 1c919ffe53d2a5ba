/*
 * The lower or upper bound of a flexible type; any other type is its own bound.
 */
package unnamed;

public final class TypeBounds {

	public static SimpleTypeValue lowerIfFlexible(KotlinType type) {
		UnwrappedTypeValue unwrapped = type.unwrap();
		return unwrapped instanceof FlexibleTypeValue ? ((FlexibleTypeValue) unwrapped).lower : (SimpleTypeValue) unwrapped;
	}

	public static SimpleTypeValue upperIfFlexible(KotlinType type) {
		UnwrappedTypeValue unwrapped = type.unwrap();
		return unwrapped instanceof FlexibleTypeValue ? ((FlexibleTypeValue) unwrapped).upper : (SimpleTypeValue) unwrapped;
	}
}
