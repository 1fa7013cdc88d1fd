/*
 * Returns the OpponentSelectionParamsSerializer singleton as a KSerializer, giving the same
 * instance on every call.
 */
package app.partner.workout;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
    public final KSerializer serializer() {
        KSerializer serializer = OpponentSelectionParamsSerializer.INSTANCE;
        return serializer;
    }
}
