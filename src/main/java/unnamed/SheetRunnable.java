/*
 * The update a sheet animator posts: it hands the animator's latest offset to its bottom or side
 * sheet behavior and clears posted, so the next update posts again. Kind 5 is the only one used;
 * SheetRunnableSide is its name for side sheets.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

public class SheetRunnable implements Runnable {
	public final int kind;
	public final SheetAnimator animator;

	public SheetRunnable(int kind, SheetAnimator animator) {
		this.kind = kind;
		this.animator = animator;
	}

	@Override
	public void run() {
		animator.posted = false;
		if (animator.target instanceof BottomSheetBehavior) {
			((BottomSheetBehavior) animator.target).updateOffset(animator.offset);
		} else {
			((SideSheetBehavior) animator.target).updateOffset(animator.offset);
		}
	}
}
