/*
 * Marks any type of the type system.
 */
package unnamed;

public interface TypeMarker {
}
