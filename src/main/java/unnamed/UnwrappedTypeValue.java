/*
 * A type that needs no unwrapping: a simple or a flexible type.
 */
package unnamed;

public abstract class UnwrappedTypeValue extends TypeValue {

	@Override
	public final UnwrappedTypeValue unwrap() {
		return this;
	}

	public abstract UnwrappedTypeValue makeNullableAsSpecified(boolean nullable);

	public UnwrappedTypeValue withEnhancement(TypeValue enhancement) {
		UnwrappedTypeValue copy = (UnwrappedTypeValue) copy();
		copy.enhancement = enhancement;
		return copy;
	}
}
