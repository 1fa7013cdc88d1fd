/*
 * Returns the shared WorkoutsFilterRequestSerializer instance on every call.
 */
package app.workout2;

import kotlinx.serialization.KSerializer;

public final class ModelCompanionH {
   public final KSerializer serializer() {
      return WorkoutsFilterRequestSerializer.INSTANCE;
   }
}
