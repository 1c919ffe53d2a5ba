/*
 * A declared or projected variance.
 */
package unnamed;

public enum Variance {
	INVARIANT, IN_VARIANCE, OUT_VARIANCE
}
