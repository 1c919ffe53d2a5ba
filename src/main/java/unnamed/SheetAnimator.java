/*
 * Keeps per-kind state in shared fields. Kinds 0 and 1 wrap a bottom or side sheet behavior and
 * post their runnable to the sheet's view at most once, storing the latest offset for it. Kind 2
 * is a builder, and build turns it into a kind 3 object that holds the builder, a task array, a
 * flag and an offset.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SheetAnimator {
	public final int kind;
	public Object target;
	public Object task;
	public boolean posted;
	public int offset;

	/**
	 * Stores the offset and posts the task on the sheet's view once, if the view is still available.
	 */
	public void scheduleUpdate(int offset) {
		switch (kind) {
			case 0: {
				BottomSheetBehavior behavior = (BottomSheetBehavior) target;
				if (behavior.W == null || behavior.W.get() == null) {
					return;
				}
				// The offset is updated even while a post is pending; this method never clears
				// posted, so later calls only replace the offset.
				this.offset = offset;
				if (!posted) {
					((View) behavior.W.get()).postOnAnimation((SheetRunnable) task);
					posted = true;
				}
				return;
			}
			default: {
				SideSheetBehavior behavior = (SideSheetBehavior) target;
				if (behavior.p == null || behavior.p.get() == null) {
					return;
				}
				this.offset = offset;
				if (!posted) {
					((View) behavior.p.get()).postOnAnimation((SheetRunnableSide) task);
					posted = true;
				}
				return;
			}


		}
	}

	/**
	 * posted is set only when the task array is non-null and the builder's flag was set.
	 */
	public SheetAnimator(
		SheetAnimator builder,
		Task[] task,
		boolean post,
		int offset) {
		kind = 3;
		target = builder;
		this.task = task;
		this.posted = task != null && post;
		this.offset = offset;
	}

	/**
	 * The builder starts with its flag set and offset zero, so build passes true unless the flag
	 * is cleared.
	 */
	public static SheetAnimator create() {
		SheetAnimator sheetAnimator = new SheetAnimator();
		sheetAnimator.posted = true;
		sheetAnimator.offset = 0;
		return sheetAnimator;
	}

	public SheetAnimator build() {
		// build requires the builder's task to be set, and it passes the builder's target on as
		// the task array.
		Preconditions.checkArgument("execute parameter required", (ExecuteAction) task != null);
		return new SheetAnimator(this, (Task[]) target, posted, offset);
	}

	public SheetAnimator() {
		kind = 2;
	}

	public SheetAnimator(SideSheetBehavior behavior) {
		kind = 1;
		target = behavior;
		task = new SheetRunnableSide(25, this);
	}

	public SheetAnimator(BottomSheetBehavior behavior) {
		kind = 0;
		target = behavior;
		// The runnable is created once, so every scheduleUpdate posts the same instance.
		task = new SheetRunnable(5, this);
	}
}
