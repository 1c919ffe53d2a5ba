/*
 * Marks a captured type.
 */
package unnamed;

public interface CapturedTypeMarker extends SimpleTypeMarker {
}
