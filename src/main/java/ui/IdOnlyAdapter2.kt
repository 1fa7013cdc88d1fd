package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.graphql.UserProfileRef2
import app.json.JsonReader
import app.json.JsonWriter
import errors.ReaderErrors

/**
 * Reads and writes the single-field `{ "id" }` selection as UserProfileRef2; the position of "id"
 * in fieldNames is the index matched below.
 */
object IdOnlyAdapter2 : Resolver {
    val fieldNames = listOf("id")

    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): UserProfileRef2 {
        var id: String? = null
        loop@ while (true) {
            when (reader.indexOf(fieldNames)) {
                0 -> id = Adapters.stringAdapter.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // "id" is required, so an object without it fails here rather than yielding a blank
        // reference.
        return UserProfileRef2(
            id = id ?: throw ReaderErrors.missingField(reader, "id")
        )
    }

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Any) {
        val userProfileRef = value as UserProfileRef2
        writer.value("id")
        Adapters.stringAdapter.write(writer, customScalarAdapters, userProfileRef.id)

    }
}
