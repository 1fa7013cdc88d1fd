/*
 * Reads and writes a DeleteSession as a JSON object with a single required id string;
 * DeleteSessionAdapter uses it for its deleteSession field.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.DeleteSession

object IdOnlyAdapter : Adapter<DeleteSession> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteSession) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteSession {
        var id: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Keys other than id set nothing. Only a missing id makes missingField throw, and that
        // throw is also what lets id be passed to the constructor as non-null.
        if (id == null) missingField(reader, "id")
        return DeleteSession(id)
    }

    val RESPONSE_NAMES = listOf("id")
}
