/*
 * Declares a type constructor: a class or a type parameter.
 */
package unnamed;

public interface ClassifierDeclaration {
}
