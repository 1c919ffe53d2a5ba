/*
 * Fails a check with a message.
 */
package unnamed;

public final class Checks {

	public static void fail(String message) {
		throw new IllegalStateException(message);
	}
}
