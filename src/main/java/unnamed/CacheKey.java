/*
 * A cache key that can be handed back once it is no longer used.
 */
package unnamed;

public interface CacheKey {
	void release();
}
