/*
 * Returns the shared PunchChallengeParamsSerializer instance on every call.
 */
package app.workout2;

import kotlinx.serialization.KSerializer;

public final class ModelCompanionA {
   public final KSerializer serializer() {
      return PunchChallengeParamsSerializer.INSTANCE;
   }
}
