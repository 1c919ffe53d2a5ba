/*
 * A class with its fully qualified name, type parameters and supertypes. A class with no
 * supertypes is a subtype of Any.
 */
package unnamed;

import java.util.List;

public class ClassDeclaration implements ClassifierDeclaration, DeclarationOwner {
	public final String fqName;
	public final boolean isFinal;
	public final TypeConstructorValue constructor;

	public ClassDeclaration(String fqName, List<TypeParameter> parameters, List<TypeValue> supertypes, boolean isFinal) {
		this.fqName = fqName;
		this.isFinal = isFinal;
		constructor = new TypeConstructorValue(this, parameters, supertypes, fqName.substring(fqName.lastIndexOf('.') + 1), false);
	}
}
