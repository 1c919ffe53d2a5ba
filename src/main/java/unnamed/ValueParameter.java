/*
 * A member's value parameter: its index, type and annotations. varargElementType is not null
 * for a vararg parameter.
 */
package unnamed;

public class ValueParameter implements CallableElement {
	public final int index;
	public final TypeValue type;
	public final AnnotationSet annotations;
	public TypeValue varargElementType;

	public ValueParameter(int index, TypeValue type, AnnotationSet annotations) {
		this.index = index;
		this.type = type;
		this.annotations = annotations;
	}

	public TypeValue getType() {
		return type;
	}

	@Override
	public AnnotationSet getAnnotations() {
		return annotations;
	}
}
