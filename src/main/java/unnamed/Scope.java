/*
 * A scope of members.
 */
package unnamed;

public interface Scope {
}
