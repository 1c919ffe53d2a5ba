/* The component made without a lookup. */
package unnamed;

public final class DefaultComponent {
}
