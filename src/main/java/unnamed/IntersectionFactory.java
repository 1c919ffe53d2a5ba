/*
 * Intersects simple types. Each is taken not-null, and the result is nullable only when all of
 * them were; but when an unmarked type may still be null (a type parameter) and none is not
 * null, each keeps its mark. Repeated types and any type above another one are dropped (of types
 * each above the other, the first stays); one type left is the result, otherwise an intersection
 * type whose constructor has those left as its supertypes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public final class IntersectionFactory {
	public static final IntersectionFactory INSTANCE = new IntersectionFactory();

	public SimpleTypeValue intersect(ArrayList types) {
		boolean nullable = true;
		boolean keepMarks = types.stream().anyMatch(type -> !((SimpleTypeValue) type).nullable) && types.stream().allMatch(type -> TypeOps.isNullableType((SimpleTypeValue) type));
		Set<SimpleTypeValue> components = new LinkedHashSet<>();
		for (Object type : types) {
			nullable &= ((SimpleTypeValue) type).nullable;
			components.add(keepMarks ? (SimpleTypeValue) type : ((SimpleTypeValue) type).makeNullableAsSpecified(false));
		}
		List<TypeValue> kept = new ArrayList<>();
		for (SimpleTypeValue type : components) {
			if (components.stream().noneMatch(other -> other != type && TypeChecker.DEFAULT.isSubtypeOf(other, type)
					&& (kept.contains(other) || !TypeChecker.DEFAULT.isSubtypeOf(type, other)))) {
				kept.add(type);
			}
		}
		if (kept.size() == 1) {
			return ((SimpleTypeValue) kept.get(0)).makeNullableAsSpecified(nullable);
		}
		String name = kept.stream().map(Object::toString).collect(Collectors.joining(" & ", "{", "}"));
		return new SimpleTypeValue(new TypeConstructorValue(null, List.of(), kept, name, false), List.of(), nullable);
	}
}
