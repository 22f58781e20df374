/*
 * Stores bitmaps grouped by exact width, height and config in a LinkedMap, so a lookup returns a
 * bitmap only if all three attributes match the request. Lookup keys come from a small KeyPool
 * rather than being allocated on every put or get. The LinkedMap hands a key back to that pool
 * when an equal key is already stored.
 */
package app.pool;

import android.graphics.Bitmap;

import androidx.annotation.VisibleForTesting;
import com.bumptech.glide.util.Util;

public class AttributeStrategy implements SizeStrategy {
    public final KeyPool keyPool = new KeyPool();
    public final LinkedMap<Key2, Bitmap> groups = new LinkedMap<Key2, Bitmap>();

    @Override
    public String getKey(int width, int height, Bitmap.Config config) {
        return formatKey(width, height, config);
    }

    @Override
    public int getSize(Bitmap bitmap) {
        return Util.getBitmapByteSize(bitmap);
    }

    @Override
    public String getBitmapKey(Bitmap bitmap) {
        return formatBitmapKey(bitmap);
    }

    @Override
    public void put(Bitmap bitmap) {
        // The pooled key is filled in here. If the group already exists, LinkedMap.put offers this
        // key back to the pool instead of keeping it.
        Key2 key = keyPool.obtainKey(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        groups.put(key, bitmap);
    }

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        Key2 key = keyPool.obtainKey(width, height, config);
        // Returns null when no bitmap with these exact attributes is held. The group also moves to
        // the front, so removeLast evicts the least recently requested sizes first.
        return groups.get(key);
    }

    @Override
    public Bitmap removeLast() {
        return groups.removeLast();
    }

    @Override
    public String toString() {
        return "AttributeStrategy:\n  " + groups;
    }

    public static String formatKey(int width, int height, Bitmap.Config config) {
        return "[" + width + "x" + height + "], " + config;
    }

    public static String formatBitmapKey(Bitmap bitmap) {
        return "[" + bitmap.getWidth() + "x" + bitmap.getHeight() + "], " + bitmap.getConfig();
    }

    @VisibleForTesting
    public static class KeyPool extends Pool<Key2> {
        public Key2 obtainKey(int width, int height, Bitmap.Config config) {
            // Pool.get may return a key that was used before, so init must overwrite all three
            // fields before the key is used for a lookup.
            Key2 result = get();
            result.init(width, height, config);
            return result;
        }

        @Override
        public Key2 create() {
            return new Key2(this);
        }
    }

    @VisibleForTesting
    public static class Key2 implements Poolable {
        public final KeyPool pool;
        public int width;
        public int height;
        public Bitmap.Config config;

        public Key2(KeyPool pool) {
            this.pool = pool;
        }

        public void init(int width, int height, Bitmap.Config config) {
            this.width = width;
            this.height = height;
            this.config = config;
        }

        @Override
        public void offer() {
            pool.release(this);
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof Key2) {
                Key2 other = (Key2) o;
                // Config is compared by reference, which is enough for enum constants. A null
                // config equals only another null config.
                return width == other.width && height == other.height && config == other.config;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Example: 100x50 with a null config hashes to 100 * 31 + 50 = 3150.
            int result = width;
            result = 31 * result + height;
            result = 31 * result + (config != null ? config.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return formatKey(width, height, config);
        }
    }
}
