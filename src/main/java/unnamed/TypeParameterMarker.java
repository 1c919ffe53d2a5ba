/*
 * Marks a type parameter, which has a declared variance.
 */
package unnamed;

public interface TypeParameterMarker {

	Variance getVariance();
}
