/*
 * The known qualifiers of library methods, keyed by the owner's internal name (a Java collection
 * by its read-only class's), a dot and the method's signature.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PredefinedEnhancements {
	public static final Map<String, PredefinedEnhancement> BY_SIGNATURE = new HashMap<>();

	static {
		EnhancementInfo notNull = new EnhancementInfo(Map.of(0, new TypeQualifiers(NullabilityKind.NOT_NULL, null, false, false)));
		PredefinedEnhancement returnsNotNull = new PredefinedEnhancement(notNull, List.of(), null, null);
		BY_SIGNATURE.put("java/lang/Object.toString()Ljava/lang/String;", returnsNotNull);
		BY_SIGNATURE.put("java/lang/String.trim()Ljava/lang/String;", returnsNotNull);
		BY_SIGNATURE.put("java/lang/String.concat(Ljava/lang/String;)Ljava/lang/String;",
				new PredefinedEnhancement(notNull, List.of(notNull), null, null));
		BY_SIGNATURE.put("kotlin/collections/Iterable.iterator()Ljava/util/Iterator;", returnsNotNull);
	}
}
