/*
 * Writes a bitmap key's size and config as text, such as "[4](ARGB_8888)".
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapKeyFormatter {
	public static String format(int size, Bitmap.Config config) {
		return "[" + size + "](" + config + ")";
	}
}
