/*
 * Holds the application context; the public field and getContext return the same reference.
 */
package appmodule;

import android.content.Context;

/**
 * The application component's context module: the application context that its bindings are
 * built from.
 */
public final class AppModule {
    public final Context applicationContext;

    public AppModule(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /** The same context, under the name that ServiceProvider reads. */
    public Context getContext() {
        // Returns the field as it is, so a null passed to the constructor comes back as null.
        return applicationContext;
    }
}
