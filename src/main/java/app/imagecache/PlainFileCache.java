/*
 * A disk cache that adds nothing to BaseDiskCache: each constructor passes its cache directory,
 * optional reserve directory and optional file name generator straight to the matching base
 * constructor.
 */
package app.imagecache;

import java.io.File;

import com.nostra13.universalimageloader.cache.disc.impl.BaseDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

/**
 * 普通文件缓存的扩展
 */
public class PlainFileCache extends BaseDiskCache {

    public PlainFileCache(File cacheDir) {
        super(cacheDir);
    }

    public PlainFileCache(File cacheDir, File reserveCacheDir) {
        super(cacheDir, reserveCacheDir);
    }

    public PlainFileCache(File cacheDir, File reserveCacheDir, FileNameGenerator fileNameGenerator) {
        super(cacheDir, reserveCacheDir, fileNameGenerator);
    }
}
