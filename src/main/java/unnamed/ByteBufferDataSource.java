/*
 * Serves a ByteBuffer's bytes to the media classes. Positions count from the buffer's start, and
 * the size is its limit.
 */
package unnamed;

import android.media.MediaDataSource;

import java.nio.ByteBuffer;

public final class ByteBufferDataSource extends MediaDataSource {
	public final ByteBuffer buffer;

	public ByteBufferDataSource(ByteBuffer buffer) {
		this.buffer = buffer;
	}

	/**
	 * Copies up to size bytes from position into dest at offset; -1 once position is past the end.
	 */
	@Override
	public int readAt(long position, byte[] dest, int offset, int size) {
		if (position >= buffer.limit()) {
			return -1;
		}
		int count = (int) Math.min(size, buffer.limit() - position);
		// A duplicate reads without moving the shared buffer's position.
		ByteBuffer view = buffer.duplicate();
		view.position((int) position);
		view.get(dest, offset, count);
		return count;
	}

	@Override
	public long getSize() {
		return buffer.limit();
	}

	@Override
	public void close() {
	}
}
