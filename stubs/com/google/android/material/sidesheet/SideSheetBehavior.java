/*
 * Stand-in for the Material library's side sheet behavior, which the registries here do not
 * serve. It holds only what this project reads: p, a weak reference to the sheet's view, and the
 * offset that the sheet animator hands back when its posted update runs.
 */
package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;

public class SideSheetBehavior {
	public WeakReference<View> p;
	public int offset;

	public void updateOffset(int offset) {
		this.offset = offset;
	}
}
