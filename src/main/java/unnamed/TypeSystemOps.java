/*
 * The type queries on types, constructors, arguments and parameters.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

/**
 * Where a query returns one type or constructor, it is a concrete class of this model
 * (TypeConstructorValue, SimpleTypeValue or UnwrappedTypeValue), while arguments, parameters and
 * argument lists come back as markers.
 */
public interface TypeSystemOps {

	boolean isDenotable(TypeConstructorMarker constructor);

	/**
	 * The list it returns is read through argumentListSize and getTypeArgument.
	 */
	TypeArgumentListMarker asArgumentList(RigidTypeMarker type);

	TypeConstructorValue simpleTypeConstructor(RigidTypeMarker type);

	boolean isDefinitelyNotNull(TypeMarker subType);

	/**
	 * Takes a TypeValue, whereas asSimpleType takes any TypeMarker; both give a SimpleTypeValue.
	 */
	SimpleTypeValue asSimpleKotlinType(TypeValue type);

	boolean isDefinitelyNotNullSimple(RigidTypeMarker type);

	/**
	 * Returns the marker-side TypeVariance, the enum that VarianceMapper maps Variance onto;
	 * getParameterVariance does the same for a declared parameter.
	 */
	TypeVariance getArgumentVariance(TypeArgumentMarker argument);

	boolean isClassType(RigidTypeMarker type);

	/**
	 * Returns a raw Set, so callers cast its elements.
	 */
	Set integerLiteralTypes(RigidTypeMarker type);

	/**
	 * Accepts any marker and returns an UnwrappedTypeValue, which may be simple or flexible,
	 * unlike makeDefinitelyNotNull, which takes a rigid type and returns a SimpleTypeValue.
	 */
	UnwrappedTypeValue makeDefinitelyNotNullOrNotNull(TypeMarker type);

	UnwrappedTypeValue argumentType(TypeArgumentMarker argument);

	int parametersCount(TypeConstructorMarker constructor);

	boolean hasRecursiveBounds(TypeParameterMarker parameter, TypeConstructorMarker constructor);

	NodeMarker asMarker(CompositeNode node);

	SimpleTypeValue makeNonNullable(RigidTypeMarker type);

	SimpleTypeValue makeNullable(RigidTypeMarker type);

	/**
	 * Takes a raw ArrayList of types and returns one unwrapped type.
	 */
	UnwrappedTypeValue intersectTypes(ArrayList types);

	int argumentsCount(TypeMarker type);

	boolean isNullableType(RigidTypeMarker type);

	TypeParameterMarker getParameter(TypeConstructorMarker constructor, int index);

	int argumentListSize(TypeArgumentListMarker list);

	boolean isNotNullTypeParameter(TypeMarker type);

	boolean isIntersection(TypeConstructorMarker constructor);

	boolean isStarProjection(TypeArgumentMarker argument);

	TypeVariance getParameterVariance(TypeParameterMarker parameter);

	TypeConstructorValue typeConstructor(TypeMarker type);

	boolean isClassConstructor(TypeConstructorMarker constructor);

	SimpleTypeValue makeDefinitelyNotNull(RigidTypeMarker type);

	boolean isFinalClassConstructor(TypeConstructorMarker constructor);

	SimpleTypeValue asSimpleType(TypeMarker type);

	boolean isNotNullAny(RigidTypeMarker type);

	boolean isNothingConstructor(TypeConstructorMarker constructor);

	boolean isFinalClassType(RigidTypeMarker type);

	boolean isAnyConstructor(TypeConstructorMarker constructor);

	/**
	 * Takes a rigid type; getArgument takes any type marker.
	 */
	TypeArgumentMarker getArgumentOrNull(RigidTypeMarker type, int index);

	TypeArgumentMarker getTypeArgument(TypeArgumentListMarker list, int index);

	boolean isTypeVariableConstructor(TypeConstructorMarker constructor);

	TypeArgumentMarker getArgument(TypeMarker type, int index);

	/**
	 * Returns a raw Collection.
	 */
	Collection supertypes(TypeConstructorMarker constructor);

	boolean isMarkedNullable(TypeMarker type);
}
