/*
 * Marks a raw type; no type of this model is one.
 */
package unnamed;

public interface RawTypeMarker extends TypeMarker {
}
