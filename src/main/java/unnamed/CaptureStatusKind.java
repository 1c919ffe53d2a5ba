/*
 * Why a type was captured.
 */
package unnamed;

public enum CaptureStatusKind {
	FOR_SUBTYPING, FOR_INCORPORATION, FROM_EXPRESSION
}
