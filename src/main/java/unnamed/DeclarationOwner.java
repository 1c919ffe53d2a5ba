/*
 * A declaration that contains members, such as a class.
 */
package unnamed;

public interface DeclarationOwner {
}
