/*
 * Keeps the bitmap keys released to it, in the order they came back.
 */
package unnamed;

import java.util.ArrayDeque;

public final class BitmapPool {
	public final ArrayDeque<BitmapKey> queue = new ArrayDeque<>();

	public void offer(BitmapKey key) {
		queue.offer(key);
	}
}
