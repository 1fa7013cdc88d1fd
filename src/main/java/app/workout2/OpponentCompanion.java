/*
 * Companion accessor that returns the shared OpponentSerializer singleton directly.
 */
package app.workout2;

import kotlinx.serialization.KSerializer;

public final class OpponentCompanion {
    public final KSerializer serializer() {
        return OpponentSerializer.INSTANCE;
    }
}
