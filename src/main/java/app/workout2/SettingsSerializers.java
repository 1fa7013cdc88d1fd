/*
 * Returns the serializer from AppComponent.serializerLazy, which builds it once and then reuses
 * it.
 */
package app.workout2;

import kotlinx.serialization.KSerializer;

public final class SettingsSerializers {
    public final KSerializer serializer() {
        return (KSerializer) ((ax.i_2) AppComponent.serializerLazy).getValue();
    }
}
