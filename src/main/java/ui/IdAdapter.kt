/*
 * Reads and writes the id-only object behind UserProfile6, with id required on read.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.UserProfile6
object IdAdapter : Adapter<UserProfile6> {
    val RESPONSE_NAMES = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserProfile6 {
        var id: String? = null
        // The loop ends on any selectName result other than 0. Input {"id":"42"} yields
        // UserProfile6(id = "42"), while {} leaves id null for the check below.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing or null id goes to missingField, so this field is required.
        return UserProfile6(
                id = id ?: missingField(reader, "id")
        )
    }

    /**
     * As in fromJson, no object delimiters are handled here; the caller opens and closes the
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserProfile6) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
