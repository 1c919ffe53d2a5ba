/*
 * The variance that the marker-based queries report.
 */
package unnamed;

public enum TypeVariance {
	IN, OUT, INV
}
