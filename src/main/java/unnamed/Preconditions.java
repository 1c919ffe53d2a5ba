/*
 * Argument checks that fail with the message given.
 */
package unnamed;

public final class Preconditions {
	public static void checkArgument(String message, boolean condition) {
		if (!condition) {
			throw new IllegalArgumentException(message);
		}
	}
}
