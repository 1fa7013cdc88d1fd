/*
 * serializer() returns the shared DrillExerciseInfoSerializer.INSTANCE as this type's KSerializer.
 */
package drill.info;

import kotlinx.serialization.KSerializer;

public final class ModeSerializers {
    public final KSerializer serializer() {
        return DrillExerciseInfoSerializer.INSTANCE;
    }
}
