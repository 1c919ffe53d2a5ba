/*
 * Finds the built-ins from a type parameter.
 */
package unnamed;

public final class TypeLookup {

	public static TypeSystem builtIns(TypeParameter parameter) {
		return TypeSystem.BUILT_INS;
	}
}
