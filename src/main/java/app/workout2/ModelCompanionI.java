/*
 * Returns the shared CreateSessionAnalyticsSerializer instance on every call.
 */
package app.workout2;

import kotlinx.serialization.KSerializer;

public final class ModelCompanionI {
   public final KSerializer serializer() {
      return CreateSessionAnalyticsSerializer.INSTANCE;
   }
}
