/*
 * Holds an AppComponent and a DoubleCheck-wrapped EdgeAdapter2, so provider.get creates one
 * RetainedLifecycleImpl on first use and returns that same instance afterward.
 */
package app.injection2;

import inject.Injectable;
import lifecycle.ModuleBinder;
import lifecycle.ModuleProvider;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;

public final class ComponentModule implements ModuleBinder, ModuleProvider, Injectable {
    public final ComponentModule self = this;
    public final AppComponent component;
    public final Provider provider;

    public ComponentModule(AppComponent component) {
        this.component = component;
        this.provider = DoubleCheck.provider(new EdgeAdapter2());
    }
}
