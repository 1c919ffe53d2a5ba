/*
 * A captured type: its constructor keeps the captured projection.
 */
package unnamed;

import java.util.Collections;

/**
 * Wraps a captured projection as a simple type with no arguments and keeps its capture status;
 * toString prints Captured(constructor), with a question mark when nullable.
 */
public class LegacyCapturedType extends SimpleTypeValue implements CapturedTypeMarker {
	public final CaptureStatusKind status;

	public LegacyCapturedType(TypeProjection projection, boolean nullable, CaptureStatusKind status) {
		super(new CapturedTypeConstructorValue(projection), Collections.emptyList(), nullable);
		this.status = status;
	}

	@Override
	public String toString() {
		return "Captured(" + constructor + ")" + (nullable ? "?" : "");
	}
}
