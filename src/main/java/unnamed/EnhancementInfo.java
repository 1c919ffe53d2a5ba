/*
 * Predefined qualifiers of one type slot, by position index (as SignatureParts.toIndexed numbers
 * the positions).
 */
package unnamed;

import java.util.Map;

public final class EnhancementInfo {
	public final Map<Integer, TypeQualifiers> byIndex;

	public EnhancementInfo(Map<Integer, TypeQualifiers> byIndex) {
		this.byIndex = byIndex;
	}
}
