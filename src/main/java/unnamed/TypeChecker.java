/*
 * Decides subtyping. A flexible subtype is checked by its lower bound and a flexible supertype
 * by its upper bound. A nullable type is a subtype only of a nullable one; Nothing is below and
 * Any above every type of matching nullability, but Nothing? directly, and a T? as a type of T's
 * constructor, are below only a type marked nullable (T? is not below T); an intersection
 * supertype needs every component, and a captured one is above its lower type made as nullable
 * as it. Otherwise the subtype's supertypes (a class's supertypes with its arguments put in, a
 * type parameter's bounds, a captured type's projection), taken not null for a subtype that is
 * not nullable, are searched for the supertype's constructor, whose arguments are then compared
 * by their variance (an `in` argument reaching up to Any? and an `out` one down to Nothing).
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
		if (TypeOps.isNothingConstructor(sub.constructor) && (!sub.nullable || sup.nullable) || TypeOps.isAnyConstructor(constructor)) {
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
		if (lower != null && isSubtypeOf(sub, TypeUtils.makeNullableIfNeeded(lower, sup.nullable))) {
			return true;
		}
		if (sub.constructor == constructor && (!sub.nullable || sup.nullable)) {
			return argumentsMatch(sub, sup);
		}
		SupertypesPolicy policy = TypeOps.substitutionPolicy(null, sub);
		for (TypeValue direct : sub.constructor.supertypes) {
			if (isSubtypeOf(TypeOps.isNullableType(sub) ? TypeUtils.makeNullableIfNeeded(policy.transform(direct), sub.nullable)
					: TypeOps.makeDefinitelyNotNullOrNotNull(policy.transform(direct)), sup)) {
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
				matches = isSubtypeOf(kindA != Variance.IN_VARIANCE ? a.getType() : TypeSystem.BUILT_INS.getNullableAnyType(), b.getType());
			} else if (kindB == Variance.IN_VARIANCE) {
				matches = isSubtypeOf(b.getType(), kindA != Variance.OUT_VARIANCE ? a.getType() : TypeSystem.BUILT_INS.getNothingType());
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
