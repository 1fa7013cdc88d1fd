/*
 * Reads the serializer from OpponentType.cachedSerializer via getValue and casts it to
 * KSerializer.
 */
package app.workout2;

import kotlinx.serialization.KSerializer;

public final class OpponentTypeCompanion {
   public final KSerializer serializer() {
      return (KSerializer)((ax.i_2)OpponentType.cachedSerializer).getValue();
   }
}
