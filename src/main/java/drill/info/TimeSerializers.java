/*
 * Returns the KSerializer read from the Lazy held in MusicSource.cachedSerializer.
 */
package drill.info;

import ax.Lazy;

import kotlinx.serialization.KSerializer;

public final class TimeSerializers {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) MusicSource.cachedSerializer).getValue();
    }
}
