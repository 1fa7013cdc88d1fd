/*
 * Maps the SaveSessionData result to and from a JSON object whose single field, saveSession, is a
 * nested session object handled by SessionAdapter2 and allowed to be null.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.SaveSession
import app.graphql.SaveSessionData
object SaveSessionAdapter : Adapter<SaveSessionData> {
    val RESPONSE_NAMES: List<String> =
        listOf(
            "saveSession"
        )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveSessionData) {
        writer.name("saveSession")
        SessionAdapter2.obj(false).nullable()
            .toJson(writer, customScalarAdapters, value.saveSession)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveSessionData {
        var saveSession: SaveSession? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> saveSession = SessionAdapter2.obj(false).nullable()
                    .fromJson(reader, customScalarAdapters) as SaveSession?
                else -> break
            }
        }
        // saveSession gets no missingField check. A response that lacks the field or holds null
        // still builds SaveSessionData with a null saveSession.
        return SaveSessionData(
            saveSession = saveSession
        )
    }
}
