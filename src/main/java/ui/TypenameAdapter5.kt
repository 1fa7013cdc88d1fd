/*
 * Maps a Badge4, which pairs a __typename with an ApolloBadge fragment, to and from JSON. toJson
 * writes __typename and then lets SectionAdapter write the fragment's fields into the same object.
 * fromJson reads __typename, rewinds the reader and hands the same object to SectionAdapter.read
 * for the fragment.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.fragments.ApolloBadge
import api.fragments.SectionAdapter
import app.graphql.Badge4

object TypenameAdapter5 : Adapter<Badge4> {
    val RESPONSE_NAMES: List<String> =
        listOf(
            "__typename"
        )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Badge4) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        SectionAdapter.fieldNames
        SectionAdapter.write(writer, customScalarAdapters, value.apolloBadge)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Badge4 {
        var typename: String? = null
        var apolloBadge: ApolloBadge? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters) as String
                else -> break
            }
        }
        // The fragment's fields are read from the same object again
        reader.rewind()
        apolloBadge = SectionAdapter.read(reader, customScalarAdapters)
        // The fragment result is passed on as SectionAdapter.read returned it. Only __typename is
        // checked for absence.
        return Badge4(
            __typename = typename ?: missingField(reader, "__typename"),
            apolloBadge = apolloBadge
        )
    }
}
