/*
 * Holds a window's bounds and density as an immutable value, with equality and hashing over both
 * fields.
 */
package unnamed;

public final class WindowMetrics {

	public final Bounds bounds;
	public final float density;

	public WindowMetrics(Bounds bounds, float density) {
		this.bounds = bounds;
		this.density = density;
	}

	@Override
	public final String toString() {
		return "WindowMetrics(_bounds=" + this.bounds + ", density=" + this.density + ")";
	}

	@Override
	public final int hashCode() {
		return (this.bounds.hashCode() * 31) + Float.hashCode(this.density);
	}

	@Override
	public final boolean equals(Object other) {
		if (this != other) {
			Class<?> otherClass;
			if (other != null) {
				otherClass = other.getClass();
			} else {
				otherClass = null;
			}

			// Comparing exact classes makes null and every object of another class unequal.
			if (WindowMetrics.class.equals(otherClass)) {
				WindowMetrics that = (WindowMetrics) other;
				if (this.bounds.equals(that.bounds) && this.density == that.density) {
					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}
		} else {
			return true;
		}
	}


}
