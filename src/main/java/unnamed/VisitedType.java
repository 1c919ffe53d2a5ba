/*
 * A type handed to the host's visit callback.
 */
package unnamed;

public interface VisitedType {
}
