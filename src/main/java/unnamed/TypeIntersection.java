/*
 * Makes the flexible type that TypeApproximator rebuilds from approximated bounds.
 */
package unnamed;

public final class TypeIntersection {

	public static KotlinType flexibleType(KotlinType lower, KotlinType upper) {
		return FlexibleTypes.flexible((SimpleTypeValue) lower, (SimpleTypeValue) upper);
	}
}
