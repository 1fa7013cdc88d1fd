package app.core2;

import android.app.Application;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.settings3.LazyProvider;

import rv.SupplierFactory;

public final class AppComponents {
    public final Application application;
    /**
     * Passes this to the provider before the constructor has run, so the supplier must not read
     * application until it is first used.
     */
    public final Lazy lazyRepository = LazyKt.lazy(new LazyProvider(11, this));
    public final Lazy lazyPreferences = LazyKt.lazy(new SupplierFactory(17));

    public AppComponents(Application application) {
        this.application = application;
        // The value built here is not stored, so this lazy can never be read back.
        LazyKt.lazy(new SupplierFactory(18));
    }
}
