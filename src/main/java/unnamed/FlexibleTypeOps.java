/*
 * The queries on flexible types and their bounds.
 */
package unnamed;

/**
 * Queries for flexible types: reading lower and upper bounds, making a flexible type from two
 * simple bounds, viewing a type as flexible or raw, and checking flexible nullability or bounds
 * with different constructors.
 */
public interface FlexibleTypeOps {

	SimpleTypeValue lowerBound(FlexibleTypeValue type);

	UnwrappedTypeValue createFlexibleType(SimpleTypeMarker lowerBound, SimpleTypeMarker upperBound);

	SimpleTypeValue upperBoundIfFlexible(TypeMarker type);

	RawTypeMarker asRawType(TypeMarker type);

	SimpleTypeValue upperBound(FlexibleTypeValue type);

	void inspectFlexible(TypeMarker type);

	FlexibleTypeValue asFlexibleType(TypeMarker type);

	boolean hasFlexibleNullability(UnwrappedTypeValue type);

	SimpleTypeValue lowerBoundOf(FlexibleTypeValue type);

	SimpleTypeValue upperBoundOf(FlexibleTypeValue type);

	SimpleTypeValue lowerBoundIfFlexible(TypeMarker type);

	boolean isFlexibleWithDifferentConstructors(TypeMarker type);
}
