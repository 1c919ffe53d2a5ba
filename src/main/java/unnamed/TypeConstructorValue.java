/*
 * A type constructor: declared by a class or a type parameter, or made for an intersection
 * (no declaration) or an error type (no declaration, error set). supertypes are a class's
 * declared supertypes, a type parameter's upper bounds or an intersection's components.
 * Constructors are compared by identity.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public class TypeConstructorValue implements TypeConstructor, TypeConstructorMarker {
	public final ClassifierDeclaration declaration;
	public final List<TypeParameter> parameters;
	public final Collection<TypeValue> supertypes;
	public final String name;
	public final boolean error;

	public TypeConstructorValue(ClassifierDeclaration declaration, List<TypeParameter> parameters, Collection<TypeValue> supertypes, String name, boolean error) {
		this.declaration = declaration;
		this.parameters = parameters;
		this.supertypes = supertypes;
		this.name = name;
		this.error = error;
	}

	public ClassifierDeclaration getDeclaration() {
		return declaration;
	}

	@Override
	public List<TypeParameter> getParameters() {
		return parameters;
	}

	@Override
	public String toString() {
		return name;
	}
}
