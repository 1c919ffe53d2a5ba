/*
 * The empty iterable.
 */
package unnamed;

import java.util.List;

public final class EmptyIterables {
	public static final Iterable EMPTY = List.of();
}
