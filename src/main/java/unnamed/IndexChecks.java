/*
 * Fails when an index has overflowed.
 */
package unnamed;

public final class IndexChecks {

	public static void throwIndexOverflow() {
		throw new ArithmeticException("Index overflow has happened.");
	}
}
