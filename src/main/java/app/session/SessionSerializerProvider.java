/*
 * Returns the DrillPauseInfoCompanion serializer through its lazy holder, so the instance is built
 * on first request and shared after that.
 */
package app.session;

import app.core.LazyHolder;

import kotlinx.serialization.KSerializer;

public final class SessionSerializerProvider {
    public final KSerializer serializer() {
        return (KSerializer) ((LazyHolder) DrillPauseInfoCompanion.serializerLazy).getValue();
    }
}
