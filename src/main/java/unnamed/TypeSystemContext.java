/*
 * The context in which a declared type creates its types.
 */
package unnamed;

public interface TypeSystemContext {
}
