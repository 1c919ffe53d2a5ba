/*
 * A type: its constructor, arguments and nullability mark. TypeValue implements it.
 */
package unnamed;

import java.util.List;

public interface KotlinType {

	TypeConstructor getConstructor();

	List<TypeProjection> getArguments();

	boolean isMarkedNullable();

	UnwrappedTypeValue unwrap();
}
