/*
 * Returns the shared LiveWorkoutParamsSerializer instance on every call.
 */
package app.workout2;

import kotlinx.serialization.KSerializer;

public final class ModelCompanionJ {
   public final KSerializer serializer() {
      return LiveWorkoutParamsSerializer.INSTANCE;
   }
}
