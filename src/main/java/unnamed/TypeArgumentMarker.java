/*
 * Marks a type argument (a projection).
 */
package unnamed;

public interface TypeArgumentMarker {
}
