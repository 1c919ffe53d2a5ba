/*
 * A type of this model. Every concrete type is unwrapped; the copies that change one property
 * are shallow clones, so each kind keeps its class. enhancement is the type that a warning-only
 * enhancement would give, or null.
 */
package unnamed;

public abstract class TypeValue implements KotlinType, TypeMarker, Cloneable {
	public AnnotationSet annotations = EmptyAnnotationSet.INSTANCE;
	public TypeValue enhancement;

	@Override
	public abstract TypeConstructorValue getConstructor();

	@Override
	public abstract UnwrappedTypeValue unwrap();

	public AnnotationSet getAnnotations() {
		return annotations;
	}

	public TypeValue copy() {
		try {
			return (TypeValue) clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
