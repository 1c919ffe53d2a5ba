/*
 * A default qualifier, and whether it also applies to type-parameter types.
 */
package unnamed;

public final class DefaultQualifier {
	public final QualifierWithMigration qualifier;
	public final boolean appliesToTypeParameters;

	public DefaultQualifier(QualifierWithMigration qualifier, boolean appliesToTypeParameters) {
		this.qualifier = qualifier;
		this.appliesToTypeParameters = appliesToTypeParameters;
	}
}
