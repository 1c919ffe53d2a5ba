/*
 * The user-data key of a member's deprecation.
 */
package unnamed;

public final class DeprecationKeys {
	public static final Object KEY = "deprecation";
}
