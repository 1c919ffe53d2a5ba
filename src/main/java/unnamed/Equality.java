/*
 * Equality that lets two nulls be equal.
 */
package unnamed;

import java.util.Objects;

public class Equality {

	public static boolean areEqual(Object first, Object second) {
		return Objects.equals(first, second);
	}
}
