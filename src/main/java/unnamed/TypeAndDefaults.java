/*
 * One position of a flattened type: its type (null for a star), the type parameter it is an
 * argument for (null at the top) and the default qualifiers there (or null).
 */
package unnamed;

public final class TypeAndDefaults {
	public final TypeValue type;
	public final TypeParameter typeParameter;
	public final DefaultQualifiers defaults;

	public TypeAndDefaults(TypeValue type, TypeParameter typeParameter, DefaultQualifiers defaults) {
		this.type = type;
		this.typeParameter = typeParameter;
		this.defaults = defaults;
	}
}
