/*
 * Acts as a bitmap cache key identified by a size and a config. Two keys are equal when their
 * sizes match and their configs match, with two null configs counting as equal. release hands the
 * key back to its pool.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapKey implements CacheKey {
    public int size;
    public Bitmap.Config config;

    public final BitmapPool pool;

    public BitmapKey(BitmapPool pool) {
        this.pool = pool;
    }

    @Override
    public final void release() {
        pool.offer(this);
    }

    @Override
    public final String toString() {
        return BitmapKeyFormatter.format(size, config);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof BitmapKey) {
            BitmapKey other = (BitmapKey) o;
            return size == other.size && ObjectUtil.bothNullOrEqual(config, other.config);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = size;
        result = 31 * result + (config != null ? config.hashCode() : 0);
        return result;
    }


}
