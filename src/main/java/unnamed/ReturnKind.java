/* Kinds of returned values. */
package unnamed;

public enum ReturnKind {
	MAP
}
