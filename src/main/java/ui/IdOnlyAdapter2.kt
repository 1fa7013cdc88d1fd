/*
 * Converts a UserProfileRef2 that carries only an id to and from JSON, reading the single id key
 * and writing it back.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.UserProfileRef2
object IdOnlyAdapter2 : Adapter<UserProfileRef2> {
    val fieldNames = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserProfileRef2 {
        var id: String? = null
        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // An object without id throws through missingField rather than yielding a reference with
        // no id.
        return UserProfileRef2(
            id = id ?: throw missingField(reader, "id")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserProfileRef2) {
        val userProfileRef = value as UserProfileRef2
        // Writes only the id key; the caller opens and closes the surrounding object.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, userProfileRef.id)

    }
}
