/*
 * serializer() hands out the shared ActiveFeatureSetSerializer.INSTANCE as this type's
 * KSerializer.
 */
package drill.info;

import app.serialization.ActiveFeatureSetSerializer;

import kotlinx.serialization.KSerializer;

public final class FlagSerializers {
    public final KSerializer serializer() {
        return ActiveFeatureSetSerializer.INSTANCE;
    }
}
