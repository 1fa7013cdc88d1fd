/*
 * Returns the serializer held by HardwareType.serializerLazy, which builds it on first access and
 * reuses it afterwards.
 */
package app.workout2;

import kotlinx.serialization.KSerializer;

public final class CacheSerializers {
    public final KSerializer serializer() {
        return (KSerializer)((ax.i_2)HardwareType.serializerLazy).getValue();
    }
}
