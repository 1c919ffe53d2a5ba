/*
 * A type constructor with its declared type parameters.
 */
package unnamed;

import java.util.List;

public interface TypeConstructor {

	List<TypeParameter> getParameters();
}
