/*
 * Compares two types for equality.
 */
package unnamed;

public interface TypeEqualityChecker {

	boolean equalTypes(TypeValue first, TypeValue second);
}
