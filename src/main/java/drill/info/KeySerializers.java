/*
 * serializer() returns DrillInfoSerializer.INSTANCE as the KSerializer for this type.
 */
package drill.info;

import kotlinx.serialization.KSerializer;

public final class KeySerializers {
    public final KSerializer serializer() {
        return DrillInfoSerializer.INSTANCE;
    }
}
