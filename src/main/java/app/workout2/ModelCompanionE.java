/*
 * Returns the shared FcBotOldSerializer instance on every call.
 */
package app.workout2;

import kotlinx.serialization.KSerializer;

public final class ModelCompanionE {
   public final KSerializer serializer() {
      return FcBotOldSerializer.instance;
   }
}
