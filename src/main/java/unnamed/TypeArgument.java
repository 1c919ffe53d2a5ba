/*
 * A type argument being approximated: its parameter and the bounds of its type.
 */
package unnamed;

public final class TypeArgument {
	public final TypeParameter typeParameter;
	public final KotlinType lower;
	public final KotlinType upper;

	public TypeArgument(TypeParameter typeParameter, KotlinType lower, KotlinType upper) {
		this.typeParameter = typeParameter;
		this.lower = lower;
		this.upper = upper;
	}
}
