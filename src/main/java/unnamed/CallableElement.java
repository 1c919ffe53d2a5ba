/*
 * Where a member's types and annotations are read from: a member, a getter or a value parameter.
 * It has value parameters and user data (none for a getter or a parameter).
 */
package unnamed;

import java.util.List;

public interface CallableElement extends AnnotatedContainer {

	default List getValueParameters() {
		return List.of();
	}

	default Object getUserData(Object key) {
		return null;
	}
}
