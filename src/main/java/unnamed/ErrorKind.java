/*
 * Kinds of error types, each with the format of its text.
 */
package unnamed;

public enum ErrorKind {
	INTERSECTION_OF_ERROR_TYPES("Intersection of error types: %s");

	public final String format;

	ErrorKind(String format) {
		this.format = format;
	}
}
