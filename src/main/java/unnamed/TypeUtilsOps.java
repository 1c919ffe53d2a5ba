/*
 * Static type utilities over TypeUtilsDefault.
 */
package unnamed;

public final class TypeUtilsOps {
	public static final TypeUtilsDefault DEFAULT = new TypeUtilsDefault();

	// The third argument would be a set of types already visited; the types here are finite
	// trees, so callers pass null and it is not read.
	public static boolean contains(KotlinType type, TypeLambda filter, Object visited) {
		return DEFAULT.contains(type, filter);
	}
}
