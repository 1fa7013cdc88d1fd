/*
 * Holds the Application and a repository built lazily; its provider gets this holder, so the
 * repository can read application once construction has finished.
 */
package app.core2;

import android.app.Application;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.settings3.LazyProvider;

public final class AppComponents {
    public final Application application;
    /**
     * Field initializers run before the constructor body, so application is still unset here, and
     * the lazy holds off calling the provider until the first read.
     */
    public final Lazy lazyRepository = LazyKt.lazy(new LazyProvider(11, this));

    public AppComponents(Application application) {
        this.application = application;
    }
}
