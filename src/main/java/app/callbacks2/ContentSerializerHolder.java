/*
 * Singleton that exposes a KSerializer, built lazily by DefaultProviders(2) on the first
 * serializer() call and then reused.
 */
package app.callbacks2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import util.DefaultProviders;

@Serializable
public final class ContentSerializerHolder {
    public static final ContentSerializerHolder INSTANCE = new ContentSerializerHolder();
    /**
     * PUBLICATION mode may run the initializer more than once under concurrent first access, but
     * every caller receives the first value stored.
     */
    public static final Object cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DefaultProviders(2));

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) cachedSerializer).getValue();
    }
}
