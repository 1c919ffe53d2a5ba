/*
 * A property's getter with its annotations. A default getter only returns the field; a getter
 * that is not default gives the annotations for the property's type.
 */
package unnamed;

public class PropertyGetter implements CallableElement {
	public final boolean isDefault;
	public final AnnotationSet annotations;

	public PropertyGetter(boolean isDefault, AnnotationSet annotations) {
		this.isDefault = isDefault;
		this.annotations = annotations;
	}

	@Override
	public AnnotationSet getAnnotations() {
		return annotations;
	}
}
