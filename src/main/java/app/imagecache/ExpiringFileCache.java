/*
 * A disk cache for images that deletes files older than a maximum age when they are looked up. Age
 * is measured from a timestamp in a synchronized in-memory map, or from the file's last-modified
 * time when the map has no entry yet. Saving an entry stamps both the file and the map with the
 * current time. remove and clear keep the map in step with the disk.
 */
package app.imagecache;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.nostra13.universalimageloader.cache.disc.impl.BaseDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.utils.IoUtils;

public class ExpiringFileCache extends BaseDiskCache {

    private final long maxAgeMillis;
    /**
     * Keyed by cache file; the synchronized wrapper makes each single get, put or remove atomic.
     */
    private final Map<File, Long> fileTimestamps;

    public ExpiringFileCache(File cacheDir, long maxAgeSeconds) {
        this(cacheDir, (File) null, DefaultConfigurationFactory.createFileNameGenerator(), maxAgeSeconds);
    }

    public ExpiringFileCache(File cacheDir, File reserveCacheDir, long maxAgeSeconds) {
        this(cacheDir, reserveCacheDir, DefaultConfigurationFactory.createFileNameGenerator(), maxAgeSeconds);
    }

    public ExpiringFileCache(File cacheDir, File reserveCacheDir, FileNameGenerator fileNameGenerator, long maxAgeSeconds) {
        super(cacheDir, reserveCacheDir, fileNameGenerator);
        this.fileTimestamps = Collections.synchronizedMap(new HashMap<>());
        // Converts seconds to milliseconds; for example, 86400 becomes 86,400,000.
        this.maxAgeMillis = maxAgeSeconds * 1000L;
    }

    @Override
    public File get(String key) {
        File file = super.get(key);
        if (file != null && file.exists()) {
            boolean cached = true;
            Long timestamp = this.fileTimestamps.get(file);
            // On the first lookup of a file, such as after a restart, the age falls back to
            // lastModified, and only a still-fresh file is then recorded in the map.
            if (timestamp == null) {
                timestamp = file.lastModified();
                cached = false;
            }

            // Example: with a limit of 60,000 and a stamp 90,000 ms old, 90,000 > 60,000, so the
            // file is deleted; the same File object is still returned below.
            if (System.currentTimeMillis() - timestamp > this.maxAgeMillis) {
                file.delete();
                this.fileTimestamps.remove(file);
            } else if (!cached) {
                this.fileTimestamps.put(file, timestamp);
            }
        }

        return file;
    }

    @Override
    public boolean save(String key, InputStream inputStream, IoUtils.CopyListener writer) throws IOException {
        boolean put = super.save(key, inputStream, writer);
        // touchEntry runs whatever super.save returned, so the stamp is refreshed even when the
        // save reports false.
        this.touchEntry(key);
        return put;
    }

    @Override
    public void clear() {
        super.clear();
        this.fileTimestamps.clear();
    }

    @Override
    public boolean save(String key, Bitmap bitmap) throws IOException {
        boolean put = super.save(key, bitmap);
        this.touchEntry(key);
        return put;
    }

    public final void touchEntry(String key) {
        File file = this.getFile(key);
        long currentTimeMillis = System.currentTimeMillis();
        // The on-disk time is set as well, so the age survives a restart that empties the map.
        file.setLastModified(currentTimeMillis);
        this.fileTimestamps.put(file, currentTimeMillis);
    }

    @Override
    public boolean remove(String key) {
        // Drops the key's stamp so the map keeps no entry for a removed file.
        this.fileTimestamps.remove(this.getFile(key));
        return super.remove(key);
    }
}
