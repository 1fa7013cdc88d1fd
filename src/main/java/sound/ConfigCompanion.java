/*
 * Returns the SoundVolumeConfigSerializer.INSTANCE singleton as a KSerializer. SoundConfig exposes
 * one of these objects as its Companion.
 */
package sound;

import kotlinx.serialization.KSerializer;

public final class ConfigCompanion {

    public final KSerializer serializer() {
        return SoundVolumeConfigSerializer.INSTANCE;
    }
}
