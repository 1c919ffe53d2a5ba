/*
 * Marks a type that is not flexible.
 */
package unnamed;

public interface RigidTypeMarker extends TypeMarker {
}
