/*
 * The constructor of a captured type. Its supertype is the projected type, or nullable Any for
 * an in projection.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public class CapturedTypeConstructorValue extends TypeConstructorValue implements TypeParameterDescriptor, CapturedTypeConstructorMarker {
	public final TypeProjection projection;

	public CapturedTypeConstructorValue(TypeProjection projection) {
		super(null, Collections.emptyList(), List.of((TypeValue) (projection.getProjectionKind() == Variance.IN_VARIANCE
				? TypeSystem.BUILT_INS.getNullableAnyType() : projection.getType())), projection.toString(), false);
		this.projection = projection;
	}

	@Override
	public TypeProjection getProjection() {
		return projection;
	}
}
