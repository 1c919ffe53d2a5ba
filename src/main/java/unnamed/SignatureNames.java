/*
 * Gives a class's JVM internal name, such as "java/lang/String" (the one mode there is).
 */
package unnamed;

public final class SignatureNames {

	public static String classSignature(ClassDeclaration declaration, TypeMappingModes mode) {
		return declaration.fqName.replace('.', '/');
	}
}
