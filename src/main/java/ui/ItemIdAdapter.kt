package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.graphql.UserProfileRef3
import app.json.JsonReader
import app.json.JsonWriter
import errors.ReaderErrors

/**
 * Reads and writes an object with only a required String id as UserProfileRef3.
 */
object ItemIdAdapter : Resolver {
    val fieldNames = listOf("id")

    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): UserProfileRef3 {
        var id: String? = null
        loop@ while (true) {
            when (reader.indexOf(fieldNames)) {
                0 -> id = Adapters.stringAdapter.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // "id" is required; an object without it throws here rather than producing a reference
        // with no id.
        return UserProfileRef3(
            id = id ?: throw ReaderErrors.missingField(reader, "id")
        )
    }

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Any) {
        val userProfileRef = value as UserProfileRef3
        writer.value("id")
        Adapters.stringAdapter.write(writer, customScalarAdapters, userProfileRef.id)

    }
}
