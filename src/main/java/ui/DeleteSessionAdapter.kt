/*
 * Converts DeleteSessionData to and from a JSON object that holds one deleteSession field, whose
 * object IdOnlyAdapter handles.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.DeleteSession
import app.graphql.DeleteSessionData

object DeleteSessionAdapter : Adapter<DeleteSessionData> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteSessionData) {
        writer.name("deleteSession")
        // obj(false) wraps IdOnlyAdapter without buffering.
        IdOnlyAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.deleteSession)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteSessionData {
        var deleteSession: DeleteSession? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() maps JSON null to null. No missingField check follows, so an absent
                // deleteSession key also yields null rather than an error.
                0 -> deleteSession = IdOnlyAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return DeleteSessionData(deleteSession)
    }

    val RESPONSE_NAMES = listOf("deleteSession")
}
