/*
 * Receives the supertypes that a declared type collects.
 */
package unnamed;

public interface SupertypeCollector {
}
