/*
 * Checks for the built-in types, and the report of a null argument.
 */
package unnamed;

public final class TypeChecks {

	public static boolean isNothing(KotlinType type) {
		return TypeOps.isNothingConstructor((TypeConstructorMarker) type.getConstructor()) && !type.isMarkedNullable();
	}

	public static boolean isAny(KotlinType type) {
		return TypeOps.isAnyConstructor((TypeConstructorMarker) type.getConstructor());
	}

	public static void reportNull(int argument) {
		throw new IllegalArgumentException("Argument " + argument + " must not be null");
	}
}
