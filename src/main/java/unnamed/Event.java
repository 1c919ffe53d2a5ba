/* What a Callback receives. */
package unnamed;

public interface Event {
}
