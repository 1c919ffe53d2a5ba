/*
 * The update a side sheet animator posts: it hands the animator's latest offset to the side sheet
 * behavior and clears posted, so the next update posts again. Kind 25 is the only one used.
 */
package unnamed;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SheetRunnableSide implements Runnable {
	public final int kind;
	public final SheetAnimator animator;

	public SheetRunnableSide(int kind, SheetAnimator animator) {
		this.kind = kind;
		this.animator = animator;
	}

	@Override
	public void run() {
		animator.posted = false;
		((SideSheetBehavior) animator.target).updateOffset(animator.offset);
	}
}
