/*
 * Marks a list of type arguments: a simple type is its own list.
 */
package unnamed;

public interface TypeArgumentListMarker {
}
