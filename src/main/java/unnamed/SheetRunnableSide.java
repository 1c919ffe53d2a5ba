/*
 * The update a side sheet animator posts (kind 25, the only one used); SheetRunnable does the
 * work.
 */
package unnamed;

public final class SheetRunnableSide extends SheetRunnable {

	public SheetRunnableSide(int kind, SheetAnimator animator) {
		super(kind, animator);
	}
}
