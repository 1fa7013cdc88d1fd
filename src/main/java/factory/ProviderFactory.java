/*
 * Wraps each numbered binding of the application component in Dagger's DoubleCheck, so each
 * provider builds its value on the first get and returns that same value afterwards.
 */
package factory;

import app.injection2.AppComponent;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Makes the application component's providers: each id is one binding of the component, built on
 * the first get and then kept for the life of the component (DoubleCheck).
 */
public final class ProviderFactory {
    private ProviderFactory() {
    }

    public static Provider create(AppComponent component, int id) {
        return DoubleCheck.provider(new ComponentBinding(component, id));
    }
}
