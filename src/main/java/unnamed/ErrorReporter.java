/*
 * Reports an illegal state, naming the value that caused it.
 */
package unnamed;

public final class ErrorReporter {

	public static void throwIllegalState(Object value, String message) {
		throw new IllegalStateException(message + value);
	}
}
