/*
 * The known qualifiers of one library method: for its return type and each value parameter
 * (null where none). An entry with a sinceVersion stands for its fallback (null for none).
 */
package unnamed;

import java.util.List;

public final class PredefinedEnhancement {
	public final EnhancementInfo returnInfo;
	public final List<EnhancementInfo> parameterInfos;
	public final String sinceVersion;
	public final PredefinedEnhancement fallback;

	public PredefinedEnhancement(EnhancementInfo returnInfo, List<EnhancementInfo> parameterInfos, String sinceVersion,
			PredefinedEnhancement fallback) {
		this.returnInfo = returnInfo;
		this.parameterInfos = parameterInfos;
		this.sinceVersion = sinceVersion;
		this.fallback = fallback;
	}
}
