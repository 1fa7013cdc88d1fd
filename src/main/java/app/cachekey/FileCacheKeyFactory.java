/*
 * Builds cache keys for File inputs from the path, optionally followed by the modification time.
 */
package app.cachekey;

import java.io.File;

import app.fetch.FetchOptions;

public final class FileCacheKeyFactory implements CacheKeyFactory {
    public final boolean includeModified;

    public FileCacheKeyFactory(boolean includeModified) {
        this.includeModified = includeModified;
    }

    @Override
    public final String cacheKey(Object data, FetchOptions options) {
        File file = (File) data;
        if (includeModified) {
            // Example: path /a/b.png modified at 1700 gives "/a/b.png:1700"; File.lastModified
            // returns 0 for a missing file, which gives "/a/b.png:0".
            return file.getPath() + ":" + file.lastModified();
        } else {
            return file.getPath();
        }
    }

}
