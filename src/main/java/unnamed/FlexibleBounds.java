/*
 * The upper bound of a type, for intersecting flexible types.
 */
package unnamed;

public final class FlexibleBounds {

	public static SimpleTypeValue upperOf(UnwrappedTypeValue type) {
		return TypeBounds.upperIfFlexible(type);
	}
}
