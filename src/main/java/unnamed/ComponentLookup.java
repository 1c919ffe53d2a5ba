/* Hands out a component by its class; the caller supplies it. */
package unnamed;

public interface ComponentLookup {
	<T> T get(Class<T> type);
}
