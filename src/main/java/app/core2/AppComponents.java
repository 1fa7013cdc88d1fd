package app.core2;

import android.app.Application;

import ax.Lazy;

import app.settings3.LazyProvider;

import rv.SupplierFactory;

import sx.ClosableKt;

public final class AppComponents {
    public final Application application;
    /**
     * Passes this to the provider before the constructor has run, so the supplier must not read
     * application until it is first used.
     */
    public final Lazy lazyRepository = ClosableKt.F(new LazyProvider(11, this));
    public final Lazy lazyPreferences = ClosableKt.F(new SupplierFactory(17));

    public AppComponents(Application application) {
        this.application = application;
        // The value built here is not stored, so this lazy can never be read back.
        ClosableKt.F(new SupplierFactory(18));
    }
}
