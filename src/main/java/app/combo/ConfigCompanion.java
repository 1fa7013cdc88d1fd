/*
 * Hands out the shared serializer object for SignificantOutputConfig, reached through that class's
 * static Companion field.
 */
package app.combo;

import kotlinx.serialization.KSerializer;

public final class ConfigCompanion {
    public final KSerializer serializer() {
        return SignificantOutputConfigSerializer.INSTANCE;
    }
}
