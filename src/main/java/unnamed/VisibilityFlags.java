/*
 * isVisible is true only when lockedFlag is set together with hiddenFlag or enabledFlag.
 */
package unnamed;

public final class VisibilityFlags {
	public boolean lockedFlag;
	public boolean enabledFlag;
	public boolean hiddenFlag;

	public final boolean isVisible() {
		return (hiddenFlag || enabledFlag) && lockedFlag;
	}
}
