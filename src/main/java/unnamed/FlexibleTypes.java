/*
 * Makes a flexible type from two bounds; equal bounds give the bound itself.
 */
package unnamed;

public final class FlexibleTypes {

	public static UnwrappedTypeValue flexible(SimpleTypeValue lower, SimpleTypeValue upper) {
		return lower.equals(upper) ? lower : new FlexibleTypeValue(lower, upper);
	}
}
