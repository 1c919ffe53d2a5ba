/*
 * Compares two values that may be null.
 */
package unnamed;

public final class ObjectUtil {
	public static boolean bothNullOrEqual(Object a, Object b) {
		return Equality.areEqual(a, b);
	}
}
