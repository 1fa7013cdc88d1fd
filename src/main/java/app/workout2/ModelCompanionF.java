/*
 * Reads the serializer from UserPlatform.cachedSerializer via getValue and casts it.
 */
package app.workout2;

import kotlinx.serialization.KSerializer;

public final class ModelCompanionF {
   public final KSerializer serializer() {
      return (KSerializer)((ax.i_2)UserPlatform.cachedSerializer).getValue();
   }
}
