/* Holds a map of its own. */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class MapHolder {
	public final Map map = new HashMap();
}
