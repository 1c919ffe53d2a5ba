/*
 * What owns a declared type.
 */
package unnamed;

public interface TypeOwner {
}
