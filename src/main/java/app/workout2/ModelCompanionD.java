/*
 * Returns the shared FcBotNewSerializer instance on every call.
 */
package app.workout2;

import kotlinx.serialization.KSerializer;

public final class ModelCompanionD {
   public final KSerializer serializer() {
      return FcBotNewSerializer.instance;
   }
}
