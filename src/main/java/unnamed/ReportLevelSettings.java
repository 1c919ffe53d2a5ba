/*
 * Report levels for JSR-305 nickname annotations: a global level and levels by annotation name,
 * which override it.
 */
package unnamed;

import java.util.Map;

public final class ReportLevelSettings {
	public final ReportLevel globalLevel;
	public final Map<QualifiedName, ReportLevel> byAnnotation;

	public ReportLevelSettings(ReportLevel globalLevel, Map<QualifiedName, ReportLevel> byAnnotation) {
		this.globalLevel = globalLevel;
		this.byAnnotation = byAnnotation;
	}
}
