/*
 * Stand-in for the Material library's bottom sheet behavior, which the registries here do not
 * serve. It holds only what this project reads: W, a weak reference to the sheet's view, and the
 * offset that the sheet animator hands back when its posted update runs.
 */
package com.google.android.material.bottomsheet;

import android.view.View;

import java.lang.ref.WeakReference;

public class BottomSheetBehavior {
	public WeakReference<View> W;
	public int offset;

	public void updateOffset(int offset) {
		this.offset = offset;
	}
}
