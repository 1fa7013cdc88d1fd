/*
 * Keeps a context and opens the private "hrmDevice" shared preferences lazily, the first time
 * prefs is read.
 */
package app.heartrate2;

import android.content.Context;


public final class HrmStorage {
    public final kotlin.Lazy prefs;

    public final Context context;

    public HrmStorage(Context context) {
        this.context = context;
        this.prefs = kotlin.LazyKt.lazy(() -> context.getSharedPreferences("hrmDevice", 0));
    }
}
