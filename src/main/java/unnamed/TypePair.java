/*
 * The lower and upper bound of an approximation.
 */
package unnamed;

public final class TypePair {
	public final KotlinType lower;
	public final KotlinType upper;

	public TypePair(KotlinType lower, KotlinType upper) {
		this.lower = lower;
		this.upper = upper;
	}
}
