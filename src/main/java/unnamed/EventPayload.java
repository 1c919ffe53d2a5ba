/* What an event carries. */
package unnamed;

public interface EventPayload {
}
