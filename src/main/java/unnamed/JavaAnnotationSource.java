/*
 * A Java annotation as written: the qualified name of its class and the annotations on that
 * class (which make it a nickname of another annotation).
 */
package unnamed;

import java.util.List;

public final class JavaAnnotationSource {
	public final QualifiedName name;
	public final List<JavaAnnotationSource> classAnnotations;

	public JavaAnnotationSource(String name, JavaAnnotationSource... classAnnotations) {
		this.name = new QualifiedName(name);
		this.classAnnotations = List.of(classAnnotations);
	}
}
