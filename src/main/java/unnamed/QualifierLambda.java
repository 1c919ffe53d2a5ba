/*
 * The qualifier callbacks of finalizeType. Kind 0 (signature parts, position) answers for an
 * annotation whether the qualifier read from it is a warning only: it is when the annotation is
 * marked forWarning. Kind 1 (predefined info, computed qualifiers) answers the qualifiers of a
 * position index: the predefined ones where the info names the index, else the computed ones,
 * else none.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class QualifierLambda implements Function1 {
	public final int kind;
	public final Object first;
	public final Object second;

	public QualifierLambda(int kind, Object first, Object second) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	@Override
	public Object invoke(Object argument) {
		if (kind == 0) {
			return ((LazyJavaAnnotation) argument).forWarning;
		}
		int index = (Integer) argument;
		TypeQualifiers predefined = first != null ? ((EnhancementInfo) first).byIndex.get(index) : null;
		TypeQualifiers[] computed = (TypeQualifiers[]) second;
		return predefined != null ? predefined : index < computed.length ? computed[index] : TypeQualifiers.NONE;
	}
}
