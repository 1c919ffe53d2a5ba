/*
 * A type-parameter type that an enhancement declared not null although its bounds may be
 * nullable. Made nullable, it gives the plain type-parameter type.
 */
package unnamed;

public class NotNullTypeParameterValue extends SimpleTypeValue {

	public NotNullTypeParameterValue(SimpleTypeValue type) {
		super(type.constructor, type.arguments, false, type.annotations);
	}

	@Override
	public SimpleTypeValue makeNullableAsSpecified(boolean nullable) {
		return nullable ? new SimpleTypeValue(constructor, arguments, true, annotations) : this;
	}
}
