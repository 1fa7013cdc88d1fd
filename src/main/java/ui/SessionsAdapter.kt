/*
 * Reads and writes SessionsData, a wrapper around one required list of Session4 items, each item
 * parsed by WorkoutSessionAdapter2 through list().
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.Session4
import app.graphql.SessionsData
internal object SessionsAdapter : Adapter<SessionsData> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SessionsData {
        var sessions: List<Session4>? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            sessions = WorkoutSessionAdapter2.obj(false).list().fromJson(reader, customScalarAdapters)
        }

        // The parsed list is copied into an ArrayList; an empty JSON array gives an empty list,
        // while a missing sessions key throws through missingField.
        return SessionsData(
            ArrayList(sessions ?: missingField(reader, "sessions")),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SessionsData) {
        writer.name("sessions")
        WorkoutSessionAdapter2.obj(false).list().toJson(writer, customScalarAdapters, value.sessions as List<Session4>)
    }

    val RESPONSE_NAMES: List<String> = listOf("sessions")
}
