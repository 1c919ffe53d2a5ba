/*
 * Makes a type nullable when asked; otherwise leaves it as it is.
 */
package unnamed;

public final class TypeUtils {

	public static KotlinType makeNullableIfNeeded(KotlinType type, boolean nullable) {
		return nullable ? type.unwrap().makeNullableAsSpecified(true) : type;
	}
}
