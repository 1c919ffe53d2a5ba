/*
 * The default qualifiers in effect, by where they apply.
 */
package unnamed;

import java.util.Map;

public final class DefaultQualifiers {
	public final Map<ApplicabilityType, DefaultQualifier> byApplicability;

	public DefaultQualifiers(Map<ApplicabilityType, DefaultQualifier> byApplicability) {
		this.byApplicability = byApplicability;
	}
}
