/*
 * A list of type arguments that is not a type: the other kind of argument list.
 */
package unnamed;

import java.util.ArrayList;

public class ArgumentList extends ArrayList<TypeArgumentMarker> implements TypeArgumentListMarker {
}
