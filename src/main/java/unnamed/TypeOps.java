/*
 * The type queries that TypeSystemHost hands on to. Each answers from the type's own data: its
 * kind, constructor, arguments and nullability mark. A class or type-parameter constructor is
 * denotable; one with no declaration is an intersection unless it is an error or captured. A
 * type is nullable when it is marked so or, unless it is definitely not null, when its
 * constructor is not a class's and all of its supertypes are nullable (no bounds read as
 * nullable Any). This model has no raw, stub or integer-literal types.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

/**
 * Static queries over the marker interfaces. Each casts the marker to this model's concrete
 * classes (TypeValue, SimpleTypeValue, TypeConstructorValue, TypeProjection), so a marker from
 * another implementation fails with ClassCastException. Any and Nothing are recognised by identity
 * with the constructors in TypeSystem.BUILT_INS. isNullableType is the shared base:
 * makeDefinitelyNotNull, isProjectionNotNull and TypeChecker all build on it. lowerType gives
 * TypeChecker the lower type of a captured supertype.
 */
public final class TypeOps {

	/**
	 * The cast makes any marker that is not a TypeValue throw instead of returning null.
	 */
	public static TypeConstructorValue typeConstructor(TypeMarker type) {
		return ((TypeValue) type).getConstructor();
	}

	/**
	 * Class, intersection and error constructors give null here, so callers treat a null result as
	 * "not a type-parameter type".
	 */
	public static TypeParameter typeParameterOf(TypeConstructorValue constructor) {
		return constructor.declaration instanceof TypeParameter ? (TypeParameter) constructor.declaration : null;
	}

	public static SimpleTypeValue asSimpleType(TypeMarker type) {
		return type instanceof SimpleTypeValue ? (SimpleTypeValue) type : null;
	}

	public static FlexibleTypeValue asFlexibleType(TypeMarker type) {
		return type instanceof FlexibleTypeValue ? (FlexibleTypeValue) type : null;
	}

	public static DefinitelyNotNullTypeValue asDefinitelyNotNullType(TypeMarker type) {
		return type instanceof DefinitelyNotNullTypeValue ? (DefinitelyNotNullTypeValue) type : null;
	}

	public static CapturedTypeMarker asCapturedType(TypeSystemHost host, TypeMarker type) {
		return type instanceof CapturedTypeMarker ? (CapturedTypeMarker) type : null;
	}

	public static RawTypeMarker asRawType(TypeMarker type) {
		return type instanceof RawTypeMarker ? (RawTypeMarker) type : null;
	}

	/**
	 * The cast is unchecked, so a rigid type that does not implement TypeArgumentListMarker throws
	 * here.
	 */
	public static TypeArgumentListMarker asArgumentList(RigidTypeMarker type) {
		return (TypeArgumentListMarker) type;
	}

	public static SimpleTypeValue lowerBound(FlexibleTypeValue type) {
		return type.lower;
	}

	public static SimpleTypeValue upperBound(FlexibleTypeValue type) {
		return type.upper;
	}

	public static UnwrappedTypeValue createFlexibleType(TypeSystemHost host, SimpleTypeMarker lower, SimpleTypeMarker upper) {
		return FlexibleTypes.flexible((SimpleTypeValue) lower, (SimpleTypeValue) upper);
	}

	/**
	 * Refinement is the identity, so callers get back the same instance.
	 */
	public static TypeMarker refineType(TypeSystemHost host, TypeMarker type) {
		return type;
	}

	/**
	 * The policy is bound to this type's arguments; TypeChecker uses it to substitute them into
	 * the constructor's declared supertypes. A flexible marker fails the cast.
	 */
	public static SupertypesPolicy substitutionPolicy(TypeSystemHost host, RigidTypeMarker type) {
		return new SupertypesPolicy((SimpleTypeValue) type);
	}

	public static Set integerLiteralTypes(TypeSystemHost host, RigidTypeMarker type) {
		return Collections.emptySet();
	}

	public static boolean isStubType(RigidTypeMarker type) {
		return false;
	}

	/**
	 * A captured constructor counts even though it has no declaration, while intersection and
	 * error constructors do not.
	 */
	public static boolean isSingleClassifierType(RigidTypeMarker type) {
		TypeConstructorValue constructor = typeConstructor(type);
		return constructor.declaration != null || constructor instanceof CapturedTypeConstructorValue;
	}

	public static int argumentsCount(TypeMarker type) {
		return ((TypeValue) type).getArguments().size();
	}

	/**
	 * The index is not checked here; an index outside the argument list throws
	 * IndexOutOfBoundsException from List.get.
	 */
	public static TypeProjection getArgument(TypeMarker type, int index) {
		return ((TypeValue) type).getArguments().get(index);
	}

	/**
	 * Compares list references, not contents: two types whose arguments are equal but held in
	 * separately built lists, such as one rebuilt through replace, are not identical.
	 */
	public static boolean identicalArguments(RigidTypeMarker first, RigidTypeMarker second) {
		return ((SimpleTypeValue) first).arguments == ((SimpleTypeValue) second).arguments;
	}

	public static TypeVariance getArgumentVariance(TypeArgumentMarker argument) {
		return VarianceMapper.toTypeVariance(((TypeProjection) argument).getProjectionKind());
	}

	public static boolean isStarProjection(TypeArgumentMarker argument) {
		return ((TypeProjection) argument).isStarProjection();
	}

	public static UnwrappedTypeValue argumentType(TypeSystemHost host, TypeArgumentMarker argument) {
		return ((TypeProjection) argument).getType().unwrap();
	}

	public static int parametersCount(TypeConstructorMarker constructor) {
		return ((TypeConstructorValue) constructor).parameters.size();
	}

	public static TypeParameter getParameter(TypeConstructorMarker constructor, int index) {
		return ((TypeConstructorValue) constructor).parameters.get(index);
	}

	public static Collection supertypes(TypeConstructorMarker constructor) {
		return ((TypeConstructorValue) constructor).supertypes;
	}

	/**
	 * With a null constructor, each bound is searched for the parameter's own constructor. For T :
	 * Comparable<T>, the bound's argument T has that constructor, so the result is true.
	 */
	public static boolean hasRecursiveBounds(TypeParameterMarker parameter, TypeConstructorMarker constructor) {
		for (TypeValue bound : ((TypeParameter) parameter).upperBounds) {
			if (mentions(bound, constructor != null ? constructor : ((TypeParameter) parameter).constructor)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Searches depth-first through argument types, skipping star projections, which have no type
	 * to search.
	 */
	private static boolean mentions(KotlinType type, TypeConstructorMarker constructor) {
		if (type.getConstructor() == constructor) {
			return true;
		}
		for (TypeProjection argument : type.getArguments()) {
			if (!argument.isStarProjection() && mentions(argument.getType(), constructor)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Uses reference equality, the same rule by which TypeConstructorValue instances are compared.
	 */
	public static boolean areEqualConstructors(TypeConstructorMarker first, TypeConstructorMarker second) {
		return first == second;
	}

	public static boolean isDenotable(TypeConstructorMarker constructor) {
		return ((TypeConstructorValue) constructor).declaration != null;
	}

	public static boolean isClassConstructor(TypeConstructorMarker constructor) {
		return ((TypeConstructorValue) constructor).declaration instanceof ClassDeclaration;
	}

	/**
	 * The cast to ClassDeclaration is reached only after isClassConstructor succeeds, because &&
	 * short-circuits.
	 */
	public static boolean isFinalClassConstructor(TypeConstructorMarker constructor) {
		return isClassConstructor(constructor) && ((ClassDeclaration) ((TypeConstructorValue) constructor).declaration).isFinal;
	}

	public static boolean isTypeVariableConstructor(TypeConstructorMarker constructor) {
		return ((TypeConstructorValue) constructor).declaration instanceof TypeParameter;
	}

	public static boolean isIntersection(TypeConstructorMarker constructor) {
		TypeConstructorValue value = (TypeConstructorValue) constructor;
		// A missing declaration alone is not enough: error and captured constructors also lack one
		// and must be excluded.
		return value.declaration == null && !value.error && !(value instanceof CapturedTypeConstructorValue);
	}

	public static boolean isAnyConstructor(TypeConstructorMarker constructor) {
		// Looks only at the constructor, so Any? matches as well; nullability is left to the
		// caller.
		return constructor == TypeSystem.BUILT_INS.any.constructor;
	}

	public static boolean isNothingConstructor(TypeConstructorMarker constructor) {
		return constructor == TypeSystem.BUILT_INS.nothing.constructor;
	}

	public static boolean isMarkedNullable(TypeMarker type) {
		return ((TypeValue) type).isMarkedNullable();
	}

	/**
	 * Reads the simple type's own mark directly, whereas isMarkedNullable goes through TypeValue
	 * and so also accepts a flexible type.
	 */
	public static boolean isMarkedNullableSimple(RigidTypeMarker type) {
		return ((SimpleTypeValue) type).nullable;
	}

	public static boolean isNullableType(TypeMarker type) {
		UnwrappedTypeValue unwrapped = ((TypeValue) type).unwrap();
		if (unwrapped instanceof FlexibleTypeValue) {
			// A flexible type is nullable exactly when its upper bound is.
			return isNullableType(((FlexibleTypeValue) unwrapped).upper);
		}
		SimpleTypeValue simple = (SimpleTypeValue) unwrapped;
		if (simple.nullable) {
			return true;
		}
		TypeConstructorValue constructor = simple.constructor;
		// These kinds end the search before supertypes are read: a definitely-not-null or not-null
		// parameter type, a class type or an error type is never nullable unless marked.
		if (simple instanceof DefinitelyNotNullTypeValue || simple instanceof NotNullTypeParameterValue
				|| constructor.declaration instanceof ClassDeclaration || constructor.error) {
			return false;
		}
		// allMatch on an empty stream is true, so a bound-free parameter is nullable. T : Any?
		// gives true, T : Any gives false, and an intersection with a class component such as
		// String gives false.
		return constructor.supertypes.stream().allMatch(TypeOps::isNullableType);
	}

	public static SimpleTypeValue withNullability(RigidTypeMarker type, boolean nullable) {
		return ((SimpleTypeValue) type).makeNullableAsSpecified(nullable);
	}

	/**
	 * A type that may be nullable without being marked so (a type-parameter, captured or
	 * intersection type) becomes definitely not null; any other type loses its nullable mark.
	 */
	public static SimpleTypeValue makeDefinitelyNotNull(RigidTypeMarker type) {
		SimpleTypeValue simple = (SimpleTypeValue) type;
		// The mark is dropped first, so only the unmarked type is tested for hidden nullability.
		SimpleTypeValue notNull = simple.makeNullableAsSpecified(false);
		// With T : Any?, T? becomes T, which is still nullable, so it is wrapped as definitely not
		// null. String? becomes plain String.
		return isNullableType(notNull) ? new DefinitelyNotNullTypeValue(notNull) : notNull;
	}

	public static UnwrappedTypeValue makeDefinitelyNotNullOrNotNull(TypeMarker type) {
		FlexibleTypeValue flexible = asFlexibleType(type);
		if (flexible != null) {
			// Each bound is converted on its own and the flexible type is rebuilt from the two
			// results.
			return FlexibleTypes.flexible(makeDefinitelyNotNull(flexible.lower), makeDefinitelyNotNull(flexible.upper));
		}
		return makeDefinitelyNotNull((RigidTypeMarker) type);
	}

	public static CapturedTypeConstructorValue capturedTypeConstructor(CapturedTypeMarker type) {
		// The cast assumes a captured type's constructor is always a CapturedTypeConstructorValue.
		return (CapturedTypeConstructorValue) ((SimpleTypeValue) type).constructor;
	}

	public static CaptureStatusKind captureStatus(CapturedTypeMarker type) {
		return ((LegacyCapturedType) type).status;
	}

	public static TypeArgumentMarker typeConstructorProjection(CapturedTypeConstructorMarker constructor) {
		return ((CapturedTypeConstructorValue) constructor).projection;
	}

	public static boolean isProjectionNotNull(CapturedTypeMarker type) {
		// The projection's type counts as not null exactly when isNullableType rejects it, so an
		// unmarked T whose bound is Any? is not counted as not null.
		return !isNullableType((TypeValue) capturedTypeConstructor(type).projection.getType());
	}

	public static UnwrappedTypeValue lowerType(CapturedTypeMarker type) {
		return lowerType(capturedTypeConstructor(type));
	}

	public static UnwrappedTypeValue lowerType(CapturedTypeConstructorValue constructor) {
		TypeProjection projection = constructor.projection;
		// Only an `in` projection gives a lower type: a type captured from `in String` has lower
		// type String, while `out` or invariant projections give null.
		return projection.getProjectionKind() == Variance.IN_VARIANCE ? projection.getType().unwrap() : null;
	}
}
