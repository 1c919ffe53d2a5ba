/*
 * The update a bottom sheet animator posts: it hands the animator's latest offset to the bottom
 * sheet behavior and clears posted, so the next update posts again. Kind 5 is the only one used.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetRunnable implements Runnable {
	public final int kind;
	public final SheetAnimator animator;

	public SheetRunnable(int kind, SheetAnimator animator) {
		this.kind = kind;
		this.animator = animator;
	}

	@Override
	public void run() {
		animator.posted = false;
		((BottomSheetBehavior) animator.target).updateOffset(animator.offset);
	}
}
