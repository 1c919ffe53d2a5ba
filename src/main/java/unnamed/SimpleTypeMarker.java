/*
 * Marks a simple type: a constructor with arguments and a nullability mark.
 */
package unnamed;

public interface SimpleTypeMarker extends RigidTypeMarker {
}
