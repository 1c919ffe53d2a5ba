/*
 * A declared type parameter with its variance and upper bounds. Its constructor makes
 * type-parameter types; the bounds list may be filled after creation, for recursive bounds.
 * With no bounds added, its bound is nullable Any.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TypeParameter implements TypeParameterMarker, ClassifierDeclaration {
	public final String name;
	public final Variance variance;
	public final List<TypeValue> upperBounds = new ArrayList<>();
	public final TypeConstructorValue constructor;

	public TypeParameter(String name, Variance variance) {
		this.name = name;
		this.variance = variance;
		constructor = new TypeConstructorValue(this, Collections.emptyList(), upperBounds, name, false);
	}

	@Override
	public Variance getVariance() {
		return variance;
	}
}
