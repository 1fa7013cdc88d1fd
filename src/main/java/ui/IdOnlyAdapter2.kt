package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.UserProfileRef2
/**
 * Reads and writes the single-field `{ "id" }` selection as UserProfileRef2; the position of "id"
 * in fieldNames is the index matched below.
 */
object IdOnlyAdapter2 : Adapter {
    val fieldNames = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserProfileRef2 {
        var id: String? = null
        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> id = StringAdapter.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // "id" is required, so an object without it fails here rather than yielding a blank
        // reference.
        return UserProfileRef2(
            id = id ?: throw missingField(reader, "id")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        val userProfileRef = value as UserProfileRef2
        writer.value("id")
        StringAdapter.write(writer, customScalarAdapters, userProfileRef.id)

    }
}
