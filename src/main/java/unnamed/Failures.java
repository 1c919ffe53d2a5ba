/*
 * Fails where a value of an unexpected kind arrives.
 */
package unnamed;

public final class Failures {

	public static void raise() {
		throw new IllegalStateException("Unexpected kind of type");
	}
}
