/* Thrown by build when the message built is not initialized. */
package unnamed;

public final class UninitializedException extends RuntimeException {
}
