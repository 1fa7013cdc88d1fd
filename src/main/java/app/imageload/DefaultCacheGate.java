/*
 * Provides the default CacheGate. An image is rejected when either dimension is a BadgeType of 100
 * pixels or fewer. File capacity comes from a cached count of entries in a shared directory,
 * guarded by FileCacheStats.lock and recounted only periodically.
 */
package app.imageload;

import android.os.SystemClock;

import disk.FileCache;

import dimension.UiHelpersKt;

import size.BadgeType;
import app.display.PixelSize;

public final class DefaultCacheGate implements CacheGate {

    public static final DefaultCacheGate INSTANCE = new DefaultCacheGate();
    public static FileCache fileCache;

    @Override
    public boolean isCacheable(PixelSize size) {
        UiHelpersKt width = size.width;
        // A width that is not a BadgeType maps to Integer.MAX_VALUE and always passes, so only an
        // explicit pixel width can fail; 100 fails and 101 passes.
        int widthPixels = width instanceof BadgeType ? ((BadgeType) width).pixels : Integer.MAX_VALUE;
        if (widthPixels <= 100) {
            return false;
        }
        UiHelpersKt height = size.height;
        // Height follows the same rule, so a 300x100 size is rejected on height alone.
        int heightPixels = height instanceof BadgeType ? ((BadgeType) height).pixels : Integer.MAX_VALUE;
        if (heightPixels <= 100) {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasFileCapacity() {
        boolean hasCapacity;
        // All FileCacheStats fields are read and written only under this lock, so calls from
        // several threads see one consistent count.
        synchronized (FileCacheStats.lock) {
            // recount the directory entries every 30 calls or after 30 seconds
            if (FileCacheStats.checkCount++ >= 30 || SystemClock.uptimeMillis() > FileCacheStats.lastCheckTime + 30000) {
                // checkCount++ compares the old value, so after a reset the 31st call triggers a
                // recount unless 30 seconds pass first.
                FileCacheStats.checkCount = 0;
                FileCacheStats.lastCheckTime = SystemClock.uptimeMillis();
                // list() returns null if the directory cannot be listed; that case counts as zero
                // entries and therefore as having capacity.
                String[] files = FileCacheStats.directory.list();
                // Fewer than 800 entries means capacity: 799 passes, 800 does not.
                FileCacheStats.hasCapacity = (files == null ? new String[0] : files).length < 800;
            }
            hasCapacity = FileCacheStats.hasCapacity;
        }
        return hasCapacity;
    }
}
