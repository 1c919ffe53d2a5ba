/*
 * A member that carries annotations.
 */
package unnamed;

public interface AnnotatedMember extends AnnotatedContainer {
}
