/*
 * Structural type equality: the same constructor, arguments and nullability mark (and, for a
 * flexible type, the same bounds); annotations and enhancements do not count.
 */
package unnamed;

import java.util.Objects;

public final class TypeEquality {

	public static boolean areEqual(KotlinType first, KotlinType second) {
		return Objects.equals(first, second);
	}

	public boolean equalTypes(TypeValue first, TypeValue second) {
		return areEqual(first, second);
	}
}
