/* Where an event comes from. */
package unnamed;

public interface EventSource {
}
