/*
 * Maps SessionData, which holds one optional session object, to and from JSON. The object itself
 * is delegated to WorkoutSessionAdapter.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.Session3
import app.graphql.SessionData

object SessionAdapter3 : Adapter<SessionData> {
    val RESPONSE_NAMES = listOf("session")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SessionData) {
        with(writer) {
            // nullable wrapper around the unbuffered object adapter
            name("session"); WorkoutSessionAdapter.obj(false).nullable().toJson(this, customScalarAdapters, value.session)
        }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SessionData {
        var session: Session3? = null
        while (true) when (reader.selectName(RESPONSE_NAMES)) {
            // A JSON null and an absent key both leave session null, giving SessionData(null),
            // because no missingField check applies.
            0 -> session = WorkoutSessionAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
            else -> return SessionData(session)
        }
    }
}
