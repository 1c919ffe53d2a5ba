/*
 * Tells error types.
 */
package unnamed;

/**
 * Tells an error type by the error flag on its constructor.
 */
public final class ErrorTypes {

	public static boolean isError(UnwrappedTypeValue type) {
		return type.getConstructor().error;
	}
}
