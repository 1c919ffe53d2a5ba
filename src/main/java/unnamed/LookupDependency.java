/* What a LookupComponent fetches from its lookup. */
package unnamed;

public class LookupDependency {
}
