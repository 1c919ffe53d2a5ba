/* Thrown when a value asked for by name is unavailable. */
package unnamed;

public final class UnavailableException extends RuntimeException {
	public UnavailableException(String message, Throwable cause) {
		super(message, cause);
	}
}
