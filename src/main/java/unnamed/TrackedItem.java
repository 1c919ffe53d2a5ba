/* An item whose tracking can be switched. */
package unnamed;

public interface TrackedItem {
}
