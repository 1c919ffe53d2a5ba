/*
 * An annotation of a member, a parameter or a type: a Java annotation read under a resolver
 * context. The qualifiers read from one marked forWarning are warnings only; the additional
 * annotations that a Java class gives its members are.
 */
package unnamed;

public final class LazyJavaAnnotation {
	public final ResolverContext context;
	public final JavaAnnotationSource source;
	public final boolean forWarning;

	public LazyJavaAnnotation(ResolverContext context, JavaAnnotationSource source, boolean forWarning) {
		this.context = context;
		this.source = source;
		this.forWarning = forWarning;
	}
}
