/*
 * Marks a node of a type structure.
 */
package unnamed;

public interface NodeMarker {
}
