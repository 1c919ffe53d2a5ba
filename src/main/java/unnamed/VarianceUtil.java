/*
 * Combines a parameter's declared variance with an argument's projection kind. Either one
 * invariant gives the other; two that differ conflict, and the conflict reads as out, like a star.
 */
package unnamed;

public final class VarianceUtil {
	public static Variance combine(Variance declared, Variance projection) {
		if (declared == Variance.INVARIANT) {
			return projection;
		}
		if (projection == Variance.INVARIANT || projection == declared) {
			return declared;
		}
		return Variance.OUT_VARIANCE;
	}

	public static void reportNull(int argument) {
		TypeChecks.reportNull(argument);
	}
}
