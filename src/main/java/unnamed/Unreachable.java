/* Reports a when-branch that no case matched. */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class Unreachable {
	public static void noWhenBranchMatched() {
		throw new NoWhenBranchMatchedException();
	}
}
