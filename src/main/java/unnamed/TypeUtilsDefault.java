/*
 * Type utilities: whether a type, its flexible bounds or any of its arguments (at any depth)
 * matches a filter. TypeUtilsOps holds the one instance.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class TypeUtilsDefault {

	public boolean contains(KotlinType type, Function1 filter) {
		if ((Boolean) filter.invoke(type)) {
			return true;
		}
		UnwrappedTypeValue unwrapped = type.unwrap();
		if (unwrapped instanceof FlexibleTypeValue f) {
			return contains(f.lower, filter) || contains(f.upper, filter);
		}
		for (TypeProjection argument : unwrapped.getArguments()) {
			if (!argument.isStarProjection() && contains(argument.getType(), filter)) {
				return true;
			}
		}
		return false;
	}
}
