/*
 * A method declared in Java. Its user data may hold, under RECEIVER_PARAMETER_KEY, the value
 * parameter whose annotations apply to the extension receiver, and under ERASED_FLAG_KEY
 * Boolean.TRUE when its parameter types lose nullability under strict checking.
 */
package unnamed;

import java.util.List;

public class JavaMethodMember extends CallableMember implements JavaCallable, UserDataCallable {
	public static final Object RECEIVER_PARAMETER_KEY = "receiverParameter";
	public static final Object ERASED_FLAG_KEY = "erased";

	public JavaMethodMember(String name, DeclarationOwner owner, List<ValueParameter> valueParameters, TypeValue returnType,
			AnnotationSet annotations) {
		super(name, owner, valueParameters, returnType, annotations);
	}
}
