/*
 * The annotations on a declaration or a type.
 */
package unnamed;

public interface AnnotationSet extends Iterable {
}
