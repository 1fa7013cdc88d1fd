/*
 * Serializes a Node3 as three keys, programming, isCompleted and id, and parses them back.
 * programming and isCompleted pass through nullable adapters and may be absent or null, while id
 * is a required string. fromJson reads the keys in any order, fills one local per key and stops at
 * the first selectName result outside 0..2.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.Node3
object ProgrammingCompletedIdAdapter : Adapter<Node3> {
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Node3,
    ) {
        val v = value as Node3
        writer.name("programming")
        // "programming" is typed as Any?, so it goes through NullableAnyAdapter and is passed on without a
        // cast.
        NullableAnyAdapter.toJson(writer, customScalarAdapters, v.programming)
        writer.name("isCompleted")
        // isCompleted may be written as JSON null, and NullableBooleanAdapter handles that on both
        // sides.
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, v.isCompleted)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, v.id)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Node3 {
        // programming stays Any?, so the value NullableAnyAdapter returns is kept as is, with no
        // cast.
        var programming: Any? = null
        var isCompleted: Boolean? = null
        var id: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> programming = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                // Example: {"id":"a","isCompleted":null} runs branches 2 and 1, leaves programming
                // and isCompleted null, and still builds a Node3 because only id is required.
                1 -> isCompleted = NullableBooleanAdapter.fromJson(reader, customScalarAdapters) as Boolean?
                2 -> id = StringAdapter.fromJson(reader, customScalarAdapters) as String?
                else ->
                    break
            }
        }

        // Only id falls back to missingField. The other two fields stay null when their keys are
        // missing.
        return Node3(
            programming = programming,
            isCompleted = isCompleted,
            id = id ?: missingField(reader, "id"),
        )
    }

    val RESPONSE_NAMES =
        listOf(
            "programming",
            "isCompleted",
            "id",
        )
}
