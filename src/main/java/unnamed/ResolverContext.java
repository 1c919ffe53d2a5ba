/*
 * What member types are resolved under: the resolver components and the default qualifiers
 * (null for none) that the annotations around the member declare.
 */
package unnamed;

public final class ResolverContext {
	public final ResolverComponents components;
	public final DefaultQualifiers defaults;

	public ResolverContext(ResolverComponents components, DefaultQualifiers defaults) {
		this.components = components;
		this.defaults = defaults;
	}
}
