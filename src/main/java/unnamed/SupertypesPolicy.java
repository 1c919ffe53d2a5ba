/*
 * How the supertypes of a simple type are found: its constructor's supertypes with each of the
 * constructor's type parameters replaced by the type's argument for it, or by the type captured
 * from it when the argument is projected.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SupertypesPolicy {
	public final SimpleTypeValue type;

	public SupertypesPolicy(SimpleTypeValue type) {
		this.type = type;
	}

	public TypeValue transform(TypeValue supertype) {
		UnwrappedTypeValue unwrapped = supertype.unwrap();
		if (unwrapped instanceof FlexibleTypeValue) {
			FlexibleTypeValue flexible = (FlexibleTypeValue) unwrapped;
			return FlexibleTypes.flexible((SimpleTypeValue) transform(flexible.lower), (SimpleTypeValue) transform(flexible.upper));
		}
		SimpleTypeValue simple = (SimpleTypeValue) unwrapped;
		TypeParameter parameter = TypeOps.typeParameterOf(simple.constructor);
		int index = parameter != null ? type.constructor.parameters.indexOf(parameter) : -1;
		if (index >= 0 && index < type.arguments.size()) {
			TypeProjection argument = type.arguments.get(index);
			return TypeUtils.makeNullableIfNeeded(argument.getProjectionKind() == Variance.INVARIANT ? argument.getType()
					: new LegacyCapturedType(argument, false, CaptureStatusKind.FOR_SUBTYPING), simple.nullable).unwrap();
		}
		List<TypeProjection> arguments = new ArrayList<>();
		for (TypeProjection argument : simple.arguments) {
			arguments.add(argument.isStarProjection() ? argument : new TypeProjectionImpl(transform((TypeValue) argument.getType()), argument.getProjectionKind()));
		}
		return simple.replace(arguments, simple.annotations);
	}
}
