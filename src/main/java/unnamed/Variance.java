/*
 * A declared or projected variance. The ordinal order (invariant, in, out) is read by TypeApproximator.
 */
package unnamed;

public enum Variance {
	INVARIANT, IN_VARIANCE, OUT_VARIANCE
}
