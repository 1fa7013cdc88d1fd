package app.injection2;

import inject.Injectable;
import lifecycle.ModuleBinder;
import lifecycle.ModuleProvider;
import provider.ObjectProvider;
import provider.ProviderUtils;

/**
 * Module bound to one AppComponent, exposing a single provider for EdgeSet.
 */
public final class ComponentModule implements ModuleBinder, ModuleProvider, Injectable {
    public final ComponentModule self = this;
    public final AppComponent component;
    public final ObjectProvider provider;

    public ComponentModule(AppComponent component) {
        this.component = component;
        // Wrapping with asSingleton makes repeated get calls on this field share one EdgeSet, even
        // though EdgeAdapter2 creates a new one each time.
        this.provider = ProviderUtils.asSingleton(new EdgeAdapter2());
    }
}
