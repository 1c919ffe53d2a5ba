/*
 * Computes the frame an activity's window can show content in.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

public interface WindowBoundsCalculator {
	Rect getVisibleFrame(Activity activity);
}
