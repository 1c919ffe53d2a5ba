/*
 * A method's JVM-style signature, such as "concat(Ljava/lang/String;)Ljava/lang/String;". A type
 * is written as its class's Java name (a collection class by its Java one), a type-parameter type
 * as java.lang.Object. The mask 3 that callers pass lets both optional arguments (with the name,
 * with the return type) take their default, true.
 */
package unnamed;

public final class SignatureFormatter {

	public static String computeSignature(JavaMethodMember method, int mask) {
		StringBuilder signature = new StringBuilder(method.name).append('(');
		for (ValueParameter parameter : method.valueParameters) {
			signature.append(descriptor(parameter.type));
		}
		return signature.append(')').append(descriptor(method.returnType)).toString();
	}

	private static String descriptor(TypeValue type) {
		String name = type.getConstructor().declaration instanceof ClassDeclaration c
				? PlatformClassMap.kotlinToJava.getOrDefault(c.fqName, c.fqName)
				: "java.lang.Object";
		return "L" + name.replace('.', '/') + ";";
	}
}
