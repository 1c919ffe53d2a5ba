/* A component holding the dependency its lookup returned. */
package unnamed;

public final class LookupComponent {
	public final LookupDependency dependency;

	public LookupComponent(LookupDependency dependency) {
		this.dependency = dependency;
	}
}
