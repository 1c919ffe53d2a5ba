/*
 * The Java annotation settings: JSR-305 report levels and the report level of each annotation
 * package.
 */
package unnamed;

public final class JavaSettingsState {
	public final ReportLevelSettings jsr305;
	public final LevelFunction levelProvider;

	public JavaSettingsState(ReportLevelSettings jsr305, LevelFunction levelProvider) {
		this.jsr305 = jsr305;
		this.levelProvider = levelProvider;
	}
}
