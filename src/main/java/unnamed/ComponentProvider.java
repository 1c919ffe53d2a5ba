/* Creates a component, fetching what it needs from a lookup. */
package unnamed;

public interface ComponentProvider {
	Object createInstance(ComponentLookup lookup);
}
