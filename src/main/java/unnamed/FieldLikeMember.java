/*
 * A member that a field may back: a property.
 */
package unnamed;

public interface FieldLikeMember {
}
