/*
 * Wraps one AppComponent, kept in a final field set once by its constructor.
 */
package app.injection2;

import inject.Injectable;
import settings.SettingsBinder;

public final class ComponentHolder implements SettingsBinder, Injectable {
    public final AppComponent component;

    public ComponentHolder(AppComponent component) {
        this.component = component;
    }
}
