/*
 * A window's bounds as an immutable value of its four edges, with equality, hashing and text over
 * them.
 */
package unnamed;

import java.util.Objects;

public final class Bounds {
	public final int left;
	public final int top;
	public final int right;
	public final int bottom;

	public Bounds(int left, int top, int right, int bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	@Override
	public String toString() {
		return "Bounds(" + left + ", " + top + ", " + right + ", " + bottom + ")";
	}

	@Override
	public int hashCode() {
		return Objects.hash(left, top, right, bottom);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Bounds r && left == r.left && top == r.top && right == r.right && bottom == r.bottom;
	}
}
