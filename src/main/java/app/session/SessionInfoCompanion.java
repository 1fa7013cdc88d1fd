/*
 * Gives access to the ComboLevel serializer, which is created lazily on first request and reused
 * after that. It also looks up a ComboLevel entry by its key.
 */
package app.session;

import app.core.LazyHolder;
import xml.serial.IteratorWrapper;

import kotlinx.serialization.KSerializer;

public final class SessionInfoCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ((LazyHolder) ComboLevel.serializerLazy).getValue();
    }

    /**
     * Walks ComboLevel.entries in order and returns the first entry whose key equals the argument.
     * If none matches it returns null; a null argument also gives null, because
     * String.equals(null) is false.
     */
    public static ComboLevel findByName(String key) {
        ComboLevel result = null;
        IteratorWrapper iterator = new IteratorWrapper(5, ComboLevel.entries);
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            if (((ComboLevel) obj).key.equals(key)) {
                result = (ComboLevel) obj;
                break;
            }
        }
        return result;
    }
}
