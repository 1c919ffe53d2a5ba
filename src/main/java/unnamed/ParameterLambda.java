/*
 * Reads a value parameter's type from a member. Kind 1, the one used: the type of the member's
 * parameter with the given parameter's index.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ParameterLambda implements Function1 {
	public final int kind;
	public final ValueParameter parameter;

	public ParameterLambda(int kind, ValueParameter parameter) {
		this.kind = kind;
		this.parameter = parameter;
	}

	@Override
	public Object invoke(Object member) {
		return ((ValueParameter) ((CallableMember) member).getValueParameters().get(parameter.index)).getType();
	}
}
