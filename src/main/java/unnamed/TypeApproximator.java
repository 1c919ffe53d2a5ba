/*
 * Approximates a Kotlin type by a pair of ordinary types, a lower and an upper bound. A flexible
 * type has each of its bounds approximated and recombined. A type whose constructor is a type
 * parameter descriptor is replaced by its projection's bounds. A generic type has each argument
 * turned into a lower/upper TypeArgument, approximated recursively, and then rebuilt into two
 * types by buildApproximation. Any other type is its own approximation.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import kotlin.Pair;

public abstract class TypeApproximator {

	public static final TypePair approximate(KotlinType kotlinType) {
		// Calling getClass acts as a null check: a null type throws NullPointerException here.
		kotlinType.getClass();
		if (kotlinType.unwrap() instanceof FlexibleType) {
			// The result's lower bound is a flexible type built from the two lower results, and
			// its upper bound is built from the two upper results, each inheriting the original's
			// enhancement.
			TypePair lowerApproximation = approximate(TypeBounds.lowerIfFlexible(kotlinType));
			TypePair upperApproximation = approximate(TypeBounds.upperIfFlexible(kotlinType));
			return new TypePair(TypeSubstitutor.inheritEnhancement(TypeIntersection.flexibleType(TypeBounds.lowerIfFlexible(lowerApproximation.lower), TypeBounds.upperIfFlexible(upperApproximation.lower)), kotlinType), TypeSubstitutor.inheritEnhancement(TypeIntersection.flexibleType(TypeBounds.lowerIfFlexible(lowerApproximation.upper), TypeBounds.upperIfFlexible(upperApproximation.upper)), kotlinType));
		}
		TypeConstructor constructor = kotlinType.getConstructor();
		if (kotlinType.getConstructor() instanceof TypeParameterDescriptor) {
			constructor.getClass();
			TypeProjection typeProjection = ((TypeParameterDescriptor) constructor).getProjection();
			KotlinType typeToApproximate = typeProjection.getType();
			typeToApproximate.getClass();
			// The projected type takes on the original type's nullability mark.
			KotlinType capturedType = TypeUtils.makeNullableIfNeeded(typeToApproximate, kotlinType.isMarkedNullable());
			capturedType.getClass();
			// With an in projection, the type becomes the lower bound and nullable Any the upper.
			// With an out projection, Nothing (made nullable if the type was marked) is the
			// lower bound and the type the upper. Any other kind is reported as an illegal state.
			Variance projectionKind = typeProjection.getProjectionKind();
			if (projectionKind != Variance.IN_VARIANCE) {
				if (projectionKind == Variance.OUT_VARIANCE) {
					return new TypePair(Objects.requireNonNull(TypeUtils.makeNullableIfNeeded(TypeSystem.builtIns(kotlinType).getNothingType(), kotlinType.isMarkedNullable())), capturedType);
				}
				ErrorReporter.throwIllegalState(typeProjection, "Only nontrivial projections should have been captured, not: ");
				return null;
			}
			return new TypePair(capturedType, TypeSystem.builtIns(kotlinType).getNullableAnyType());
		}
		// Arguments are approximated only when there is at least one and their count matches the
		// constructor's parameters; otherwise the type is returned as both bounds.
		if (!kotlinType.getArguments().isEmpty() && kotlinType.getArguments().size() == constructor.getParameters().size()) {
			// The first list collects arguments for the lower result and the second for the upper
			// result, one entry per parameter, in order.
			ArrayList arrayList = new ArrayList();
			ArrayList arrayList2 = new ArrayList();
			Iterator it = CollectionsUtil.zip(kotlinType.getArguments(), constructor.getParameters()).iterator();
			while (it.hasNext()) {
				Pair next = (Pair) it.next();
				TypeProjection argument = (TypeProjection) next.getFirst();
				TypeParameter parameter = (TypeParameter) next.getSecond();
				parameter.getClass();
				Variance variance = parameter.getVariance();
				if (variance == null) {
					VarianceUtil.reportNull(35);
					throw null;
				}
				if (argument == null) {
					VarianceUtil.reportNull(36);
					throw null;
				}
				// A star projection is treated as out; otherwise the parameter's declared variance
				// is combined with the use-site projection kind to choose the branch.
				Variance kind = argument.isStarProjection() ? Variance.OUT_VARIANCE : VarianceUtil.combine(variance, argument.getProjectionKind());
				if (kind != Variance.INVARIANT) {
					if (kind != Variance.IN_VARIANCE) {
						if (kind != Variance.OUT_VARIANCE) {
							Unreachable.noWhenBranchMatched();
							return null;
						}
						// In this branch the argument ranges from Nothing up to its own type.
						TypeArgument typeArgument = new TypeArgument(parameter, TypeLookup.builtIns(parameter).getNothingType(), Objects.requireNonNull(argument.getType()));
						if (argument.isStarProjection()) {
							// A star argument goes into both results as it is, without recursion.
							arrayList.add(typeArgument);
							arrayList2.add(typeArgument);
						} else {
							// Each bound is approximated. The lower-result argument narrows to the
							// upper of the lower approximation and the lower of the upper
							// approximation; the upper-result argument widens to the outer pair.
							TypePair lowerApproximation = approximate(typeArgument.lower);
							TypePair upperApproximation = approximate(typeArgument.upper);
							arrayList.add(new TypeArgument(typeArgument.typeParameter, lowerApproximation.upper, upperApproximation.lower));
							arrayList2.add(new TypeArgument(typeArgument.typeParameter, lowerApproximation.lower, upperApproximation.upper));
						}
					} else {
						// In this branch the argument ranges from its own type up to nullable Any.
						TypeArgument typeArgument = new TypeArgument(parameter, Objects.requireNonNull(argument.getType()), TypeLookup.builtIns(parameter).getNullableAnyType());
						if (argument.isStarProjection()) {
							arrayList.add(typeArgument);
							arrayList2.add(typeArgument);
						} else {
							TypePair lowerApproximation = approximate(typeArgument.lower);
							TypePair upperApproximation = approximate(typeArgument.upper);
							arrayList.add(new TypeArgument(typeArgument.typeParameter, lowerApproximation.upper, upperApproximation.lower));
							arrayList2.add(new TypeArgument(typeArgument.typeParameter, lowerApproximation.lower, upperApproximation.upper));
						}
					}
				} else {
					// In this branch both bounds are the argument's own type.
					TypeArgument typeArgument = new TypeArgument(parameter, Objects.requireNonNull(argument.getType()), Objects.requireNonNull(argument.getType()));
					if (argument.isStarProjection()) {
						arrayList.add(typeArgument);
						arrayList2.add(typeArgument);
					} else {
						TypePair lowerApproximation = approximate(typeArgument.lower);
						TypePair upperApproximation = approximate(typeArgument.upper);
						arrayList.add(new TypeArgument(typeArgument.typeParameter, lowerApproximation.upper, upperApproximation.lower));
						arrayList2.add(new TypeArgument(typeArgument.typeParameter, lowerApproximation.lower, upperApproximation.upper));
					}
				}
			}
			// The lower bound collapses to Nothing when any argument's bounds are inconsistent.
			boolean lowerBoundIsTrivial = true;
			if (arrayList.isEmpty()) {
				lowerBoundIsTrivial = false;
			} else {
				Iterator iterator = arrayList.iterator();
				while (true) {
					if (!iterator.hasNext()) {
						lowerBoundIsTrivial = false;
						break;
					}
					TypeArgument argument = (TypeArgument) iterator.next();
					// Finding one argument whose lower bound is not a subtype of its upper bound
					// leaves the flag true; for example, with two arguments where only the second
					// fails, the loop breaks there. Exhausting the list clears the flag.
					if (!TypeChecker.DEFAULT.isSubtypeOf(argument.lower, argument.upper)) {
						break;
					}
				}
			}
			if (lowerBoundIsTrivial) {
				// Even when the lower bound is Nothing, the upper result is still rebuilt from the
				// widened arguments.
				return new TypePair(TypeSystem.builtIns(kotlinType).getNothingType(), buildApproximation(kotlinType, arrayList2));
			}
			return new TypePair(buildApproximation(kotlinType, arrayList), buildApproximation(kotlinType, arrayList2));
		}
		return new TypePair(kotlinType, kotlinType);
	}

	/**
	 * Rebuilds kotlinType with one projection per TypeArgument, chosen by how the bounds relate
	 * and by the parameter's declared variance.
	 */
	public static final KotlinType buildApproximation(KotlinType kotlinType, ArrayList arrayList) {
		kotlinType.getArguments().size();
		arrayList.size();
		ArrayList result = new ArrayList(CollectionsUtilKt.collectionSizeOrDefault(arrayList, 10));
		Iterator it = arrayList.iterator();
		while (it.hasNext()) {
			Object obj = it.next();
			TypeArgument typeArgument = (TypeArgument) obj;
			typeArgument.getClass();
			KotlinType upper = typeArgument.upper;
			KotlinType lower = typeArgument.lower;
			TypeParameter typeParameterDescriptor = typeArgument.typeParameter;
			TypeChecker.DEFAULT.isSubtypeOf(lower, upper);
			// Equal bounds, or a parameter declared in, give a plain projection of the lower
			// bound.
			if (TypeEquality.areEqual(lower, upper) || typeParameterDescriptor.getVariance() == Variance.IN_VARIANCE) {
				obj = new TypeProjectionImpl(lower);
			} else if (TypeChecks.isNothing(lower) && typeParameterDescriptor.getVariance() != Variance.IN_VARIANCE) {
				// A Nothing lower bound gives an out projection of the upper bound, written
				// invariant when the parameter is already declared out.
				obj = new TypeProjectionImpl(upper, Variance.OUT_VARIANCE != typeParameterDescriptor.getVariance() ? Variance.OUT_VARIANCE : Variance.INVARIANT);
			} else if (upper == null) {
				TypeChecks.reportNull(140);
				throw null;
			} else if (!TypeChecks.isAny(upper) || !upper.isMarkedNullable()) {
				// Any upper bound other than nullable Any is likewise projected out.
				obj = new TypeProjectionImpl(upper, Variance.OUT_VARIANCE != typeParameterDescriptor.getVariance() ? Variance.OUT_VARIANCE : Variance.INVARIANT);
			} else {
				// When the upper bound is nullable Any, the lower bound is used as an in
				// projection, written invariant when the parameter is declared in.
				obj = new TypeProjectionImpl(lower, Variance.IN_VARIANCE != typeParameterDescriptor.getVariance() ? Variance.IN_VARIANCE : Variance.INVARIANT);
			}
			result.add(obj);
		}
		return TypeSubstitutorFactory.replace(kotlinType, result, null, 6);
	}
}
