/*
 * The lower and upper bound of an approximation.
 */
package unnamed;

public final class TypePair {
	public final Object lower;
	public final Object upper;

	public TypePair(Object lower, Object upper) {
		this.lower = lower;
		this.upper = upper;
	}
}
