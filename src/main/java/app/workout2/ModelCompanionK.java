/*
 * Returns the shared CreateSessionPayloadSerializer instance on every call.
 */
package app.workout2;

import kotlinx.serialization.KSerializer;

public final class ModelCompanionK {
   public final KSerializer serializer() {
      return CreateSessionPayloadSerializer.INSTANCE;
   }
}
