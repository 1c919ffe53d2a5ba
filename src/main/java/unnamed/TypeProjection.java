/*
 * A type argument: a type with its projection kind, or a star.
 */
package unnamed;

public interface TypeProjection extends TypeArgumentMarker {

	KotlinType getType();

	Variance getProjectionKind();

	boolean isStarProjection();
}
