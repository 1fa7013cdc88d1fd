/*
 * Exposes one shared serializer through serializer(), read from a Lazy held in a static field.
 */
package app.summary;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class SerializerHolder {
    public static final SerializerHolder INSTANCE = new SerializerHolder();
    public static final Object lazySerializer = sx.b_2.E(LazyThreadSafetyMode.PUBLICATION, new wt.e_2(15));

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) lazySerializer).getValue();
    }
}
