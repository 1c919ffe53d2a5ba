/*
 * Decides subtyping. A flexible subtype is checked by its lower bound and a flexible supertype
 * by its upper bound. A nullable type is a subtype only of a nullable one; Nothing is below and
 * Any above every type of matching nullability; an intersection supertype needs every component.
 * Otherwise the subtype's supertypes (a class's supertypes with its arguments put in, a type
 * parameter's bounds, a captured type's projection) are searched for the supertype's
 * constructor, whose arguments are then compared by their variance.
 */
package unnamed;

public final class TypeChecker {
	public static final TypeChecker DEFAULT = new TypeChecker();

	public boolean isSubtypeOf(KotlinType subtype, KotlinType supertype) {
		SimpleTypeValue sub = TypeBounds.lowerIfFlexible(subtype);
		SimpleTypeValue sup = TypeBounds.upperIfFlexible(supertype);
		TypeConstructorValue constructor = sup.constructor;
		if (sub.equals(sup)) {
			return true;
		}
		if (TypeOps.isNullableType(sub) && !TypeOps.isNullableType(sup)) {
			return false;
		}
		if (TypeOps.isNothingConstructor(sub.constructor) || TypeOps.isAnyConstructor(constructor)) {
			return true;
		}
		if (TypeOps.isIntersection(constructor)) {
			for (TypeValue component : constructor.supertypes) {
				if (!isSubtypeOf(sub, TypeUtils.makeNullableIfNeeded(component, sup.nullable))) {
					return false;
				}
			}
			return true;
		}
		UnwrappedTypeValue lower = constructor instanceof CapturedTypeConstructorValue captured ? TypeOps.lowerType(captured) : null;
		if (lower != null && isSubtypeOf(sub, lower)) {
			return true;
		}
		if (sub.constructor == constructor) {
			return argumentsMatch(sub, sup);
		}
		SupertypesPolicy policy = TypeOps.substitutionPolicy(null, sub);
		for (TypeValue direct : sub.constructor.supertypes) {
			if (isSubtypeOf(TypeUtils.makeNullableIfNeeded(policy.transform(direct), sub.nullable), sup)) {
				return true;
			}
		}
		return false;
	}

	private boolean argumentsMatch(SimpleTypeValue sub, SimpleTypeValue sup) {
		for (int i = 0; i < sup.arguments.size(); i++) {
			TypeProjection a = sub.arguments.get(i);
			TypeProjection b = sup.arguments.get(i);
			Variance declared = sup.constructor.parameters.get(i).variance;
			Variance kindA = a.isStarProjection() ? Variance.OUT_VARIANCE : VarianceUtil.combine(declared, a.getProjectionKind());
			Variance kindB = VarianceUtil.combine(declared, b.getProjectionKind());
			if (b.isStarProjection()) {
				continue;
			}
			boolean matches;
			if (kindB == Variance.OUT_VARIANCE) {
				matches = kindA != Variance.IN_VARIANCE && isSubtypeOf(a.getType(), b.getType());
			} else if (kindB == Variance.IN_VARIANCE) {
				matches = kindA != Variance.OUT_VARIANCE && isSubtypeOf(b.getType(), a.getType());
			} else {
				matches = kindA == Variance.INVARIANT && isSubtypeOf(a.getType(), b.getType()) && isSubtypeOf(b.getType(), a.getType());
			}
			if (!matches) {
				return false;
			}
		}
		return true;
	}
}
