/*
 * serializer() returns DrillRoundInfoSerializer.INSTANCE as the KSerializer for this type.
 */
package drill.info;

import kotlinx.serialization.KSerializer;

public final class ValueSerializers {
    public final KSerializer serializer() {
        return DrillRoundInfoSerializer.INSTANCE;
    }
}
