/* Fails an operation that is not supported. */
package unnamed;

public final class Unsupported {
	public static void fail() {
		throw new UnsupportedOperationException();
	}
}
