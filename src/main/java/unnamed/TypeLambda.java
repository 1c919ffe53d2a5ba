/*
 * Type callbacks of convertDeclarations. EXTENSION_RECEIVER and RETURN_TYPE read that type of a
 * member. TYPE_FILTER matches a type whose class is kotlin.jvm.functions.FunctionN, the function
 * class for more parameters than the numbered function classes take.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TypeLambda implements Function1 {
	public static final TypeLambda EXTENSION_RECEIVER = new TypeLambda(0);
	public static final TypeLambda RETURN_TYPE = new TypeLambda(1);
	public static final TypeLambda TYPE_FILTER = new TypeLambda(2);
	public final int kind;

	public TypeLambda(int kind) {
		this.kind = kind;
	}

	@Override
	public Object invoke(Object argument) {
		if (kind == 0) {
			return ((CallableMember) argument).getExtensionReceiver().getType();
		}
		if (kind == 1) {
			return ((CallableMember) argument).getReturnType();
		}
		return ((TypeValue) argument).getConstructor().declaration instanceof ClassDeclaration c
				&& c.fqName.equals("kotlin.jvm.functions.FunctionN");
	}
}
