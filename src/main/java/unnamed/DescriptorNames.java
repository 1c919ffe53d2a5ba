/*
 * Gives a class declaration's fully qualified name.
 */
package unnamed;

public class DescriptorNames {

	public static ClassFqName fqNameOf(ClassDeclaration declaration) {
		return new ClassFqName(declaration.fqName);
	}
}
