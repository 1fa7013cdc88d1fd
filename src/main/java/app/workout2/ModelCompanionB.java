/*
 * Reads the serializer from BotDifficulty.cachedSerializer via getValue and casts it.
 */
package app.workout2;

import kotlinx.serialization.KSerializer;

public final class ModelCompanionB {
   public final KSerializer serializer() {
      return (KSerializer)((ax.i_2)BotDifficulty.cachedSerializer).getValue();
   }
}
