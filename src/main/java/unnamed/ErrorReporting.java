/*
 * Fails with a message built by the caller, followed by a class.
 */
package unnamed;

public final class ErrorReporting {

	public static void failWith(StringBuilder message, Object type) {
		throw new IllegalStateException(message.append(", ").append(type).toString());
	}
}
