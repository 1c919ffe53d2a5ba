/*
 * Adds to a resolver context the default qualifiers that annotations declare. The one
 * default-qualifier annotation known is javax.annotation.ParametersAreNonnullByDefault: value
 * parameters are not null by default (a warning only if the annotation is forWarning).
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ContextAnnotations {
	public static final QualifiedName PARAMETERS_NOT_NULL = new QualifiedName("javax.annotation.ParametersAreNonnullByDefault");

	// Gives the context itself when no annotation declares a default.
	public static ResolverContext withAnnotations(ResolverContext context, Iterable annotations) {
		Map<ApplicabilityType, DefaultQualifier> defaults = null;
		for (Object annotation : annotations) {
			// A warning-only annotation does not replace the default of one before it that is not.
			if (PARAMETERS_NOT_NULL.equals(QualifierResolver.nameOf(annotation)) && (defaults == null || !((LazyJavaAnnotation) annotation).forWarning)) {
				defaults = new HashMap<>(context.defaults != null ? context.defaults.byApplicability : Map.of());
				QualifierWithMigration notNull = new QualifierWithMigration(NullabilityKind.NOT_NULL, ((LazyJavaAnnotation) annotation).forWarning);
				defaults.put(ApplicabilityType.VALUE_PARAMETER, new DefaultQualifier(notNull, false));
			}
		}
		return defaults == null ? context : new ResolverContext(context.components, new DefaultQualifiers(defaults));
	}
}
