/*
 * Looks up the platform storage manager and an activity manager for the Context held by a
 * BadgeType. The registry and the value 5 go to the superclass constructor.
 */
package app.async;

import android.app.ActivityManager;
import android.content.Context;
import android.os.storage.StorageManager;

import app.di.Registry;

import com.bugsnag.android.l_2;

public final class StorageStats extends androidx.datastore.preferences.protobuf.j {
    /**
     * Null when the service lookup threw a RuntimeException or returned something other than a
     * StorageManager.
     */
    public final StorageManager storageManager;

    public final ActivityManager activityManager;

    public StorageStats(BadgeType holder, final Registry koin) {
        super(koin, 5);
        final Context c = (Context) holder.context;
        StorageManager sm = null;
        // getSystemService may throw; the storage manager is then left out.
        try {
            Object obj = c.getSystemService(Context.STORAGE_SERVICE);
            // A null result or one of any other type leaves sm null rather than failing the
            // constructor.
            sm = obj instanceof StorageManager ? (StorageManager) obj : null;
        } catch (RuntimeException ignored) {
        }
        storageManager = sm;
        activityManager = l_2.d(c);
    }
}
