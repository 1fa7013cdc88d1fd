/*
 * A singleton that returns DrillInfoCompanion's serializer on each call, so Java callers reach it
 * through INSTANCE.
 */
package app.drill;

import kotlinx.serialization.KSerializer;

/** The drill's live route under the name the live workout's step emitter reads: DrillInfoCompanion's serializer. */
public final class SerializerHolder {
    public static final SerializerHolder INSTANCE = new SerializerHolder();

    public final KSerializer serializer() {
        return DrillInfoCompanion.INSTANCE.serializer();
    }
}
