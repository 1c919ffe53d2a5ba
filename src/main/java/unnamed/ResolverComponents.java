/*
 * The services of an enhancement: the Java settings, the qualifier resolver over them and type
 * equality.
 */
package unnamed;

public final class ResolverComponents {
	public final JavaSettingsState javaSettings;
	public final QualifierResolver qualifierResolver;
	public final TypeEquality typeEquality = new TypeEquality();

	public ResolverComponents(JavaSettingsState javaSettings) {
		this.javaSettings = javaSettings;
		qualifierResolver = new QualifierResolver(javaSettings);
	}
}
