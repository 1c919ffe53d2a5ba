/*
 * A definitely-not-null type (T & Any) over an original simple type. Made nullable, it gives the
 * original made nullable.
 */
package unnamed;

public class DefinitelyNotNullTypeValue extends SimpleTypeValue {
	public final SimpleTypeValue original;

	public DefinitelyNotNullTypeValue(SimpleTypeValue original) {
		super(original.constructor, original.arguments, false, original.annotations);
		this.original = original;
	}

	@Override
	public SimpleTypeValue makeNullableAsSpecified(boolean nullable) {
		return nullable ? original.makeNullableAsSpecified(true) : this;
	}

	@Override
	public String toString() {
		return original + " & Any";
	}
}
