/*
 * Marks a type constructor.
 */
package unnamed;

public interface TypeConstructorMarker {
}
