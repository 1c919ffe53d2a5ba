/*
 * The names of the annotations that make a collection type read-only or mutable.
 */
package unnamed;

public final class MutabilityAnnotationNames {
	public static final QualifiedName READ_ONLY = new QualifiedName("unnamed.annotations.ReadOnly");
	public static final QualifiedName MUTABLE = new QualifiedName("unnamed.annotations.Mutable");
}
