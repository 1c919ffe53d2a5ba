/*
 * Maps a declared variance to the variance of the marker-based queries.
 */
package unnamed;

public final class VarianceMapper {

	public static TypeVariance toTypeVariance(Variance variance) {
		switch (variance) {
			case IN_VARIANCE:
				return TypeVariance.IN;
			case OUT_VARIANCE:
				return TypeVariance.OUT;
			default:
				return TypeVariance.INV;
		}
	}
}
