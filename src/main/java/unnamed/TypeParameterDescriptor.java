/*
 * The constructor of a captured type, which keeps the projection it captured.
 */
package unnamed;

public interface TypeParameterDescriptor extends TypeConstructor {

	TypeProjection getProjection();
}
