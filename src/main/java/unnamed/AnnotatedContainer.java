/*
 * Something that carries annotations: a member, a getter or a value parameter.
 */
package unnamed;

public interface AnnotatedContainer {

	AnnotationSet getAnnotations();
}
