/* Names the field numbers that parsing keeps as extensions rather than as unknown fields. */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class ExtensionRegistry {
	public final Set<Integer> numbers = new HashSet<>();
}
