/*
 * serializer() hands back the shared DrillPauseInfoSerializer.INSTANCE as the KSerializer.
 */
package drill.info;

import kotlinx.serialization.KSerializer;

public final class RangeSerializers {
    public final KSerializer serializer() {
        return DrillPauseInfoSerializer.INSTANCE;
    }
}
