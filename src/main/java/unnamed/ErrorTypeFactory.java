/*
 * Makes an error type: a simple type whose constructor is an error, carrying the kind's text.
 */
package unnamed;

import java.util.List;

public final class ErrorTypeFactory {

	public static SimpleTypeValue create(ErrorKind kind, String[] details) {
		return new SimpleTypeValue(new TypeConstructorValue(null, List.of(), List.of(), String.format(kind.format, (Object[]) details), true), List.of(), false);
	}
}
