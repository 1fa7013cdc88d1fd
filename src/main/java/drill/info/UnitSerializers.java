/*
 * serializer() returns the shared DrillSoundInfoSerializer.INSTANCE as this type's KSerializer.
 */
package drill.info;

import app.serialization.DrillSoundInfoSerializer;

import kotlinx.serialization.KSerializer;

public final class UnitSerializers {
    public final KSerializer serializer() {
        return DrillSoundInfoSerializer.INSTANCE;
    }
}
