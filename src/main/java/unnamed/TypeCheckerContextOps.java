/*
 * The queries and callbacks that a subtyping check uses.
 */
package unnamed;

/**
 * Declares what a subtyping check asks of its context: notifications about a rigid type's
 * constructor, stub and single-classifier visits, type refinement, a type's supertypes policy, and
 * comparisons of arguments and constructors.
 */
public interface TypeCheckerContextOps {

	void notifyConstructor(RigidTypeMarker type, TypeConstructorMarker constructor);

	TypeMarker refineType(TypeMarker argument);

	SupertypesPolicy substitutionPolicy(RigidTypeMarker type);

	void visitStubType(RigidTypeMarker type);

	boolean identicalArguments(RigidTypeMarker first, RigidTypeMarker second);

	boolean areEqualConstructors(TypeConstructorMarker first, TypeConstructorMarker second);

	void visitSingleClassifierType(RigidTypeMarker type);
}
