/*
 * Returns the shared LiveWorkoutWorkoutSerializer instance on every call.
 */
package app.workout2;

import kotlinx.serialization.KSerializer;

public final class ModelCompanionC {
   public final KSerializer serializer() {
      return LiveWorkoutWorkoutSerializer.instance;
   }
}
