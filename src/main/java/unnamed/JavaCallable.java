/*
 * A member declared in Java, the kind that convertDeclarations enhances. enhance gives a copy of
 * the same class with the given types and, if the pair is not null, that user data entry.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.Pair;

public interface JavaCallable {

	Collection getOverridden();

	CallableMember enhance(TypeValue receiverType, List parameterTypes, TypeValue returnType, Pair pair);
}
