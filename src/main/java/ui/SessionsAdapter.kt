package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import errors.missingField
import graphql.Session5
import app.graphql.SessionsData
import app.json.JsonReader
import app.json.JsonWriter
import util.CollectionUtils

internal object SessionsAdapter : Resolver<SessionsData> {

    /**
     * The sessions list is required; an empty list passes, but an absent key goes to missingField.
     */
    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): SessionsData {
        var sessions: MutableList<Session5>? = null
        while (reader.indexOf(RESPONSE_NAMES) == 0) {
            // Each element is read through WorkoutSessionAdapter2 as an object that is not
            // nullable.
            sessions = Adapters.list(Adapters.obj(WorkoutSessionAdapter2, false)).fetchList(reader, customScalarAdapters)
        }

        return SessionsData(
            sessions = sessions ?: reader.missingField("sessions"),
        )
    }

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: SessionsData) {
        // The list is written as a JSON array under "sessions".
        writer.name("sessions")
        Adapters.list(Adapters.obj(WorkoutSessionAdapter2, false)).resolveList(writer, customScalarAdapters, value.sessions)
    }

    val RESPONSE_NAMES: List<String> = CollectionUtils.singletonList("sessions")
}
