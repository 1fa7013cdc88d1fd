/*
 * Maps a SectionOne to and from a JSON object whose only key is subsections, a list of Subsection
 * objects that WorkoutsAdapter handles one by one. toJson and fromJson build the list adapter the
 * same way with obj(false).list(). The parsed list is copied into an ArrayList for the
 * constructor.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.SectionOne
import app.graphql.Subsection

object SubsectionsAdapter : Adapter<SectionOne> {
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SectionOne,
    ) {
        val v = value
        writer.name("subsections")
        WorkoutsAdapter.obj(false).list().toJson(writer, customScalarAdapters, v.subsections as List<Subsection>)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SectionOne {
        var subsections: List<Subsection>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // WorkoutsAdapter decodes each element of the JSON array in turn, so the resulting
                // list keeps the array's order.
                0 -> subsections = WorkoutsAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
                else -> {
                    break
                }
            }
        }

        // A missing "subsections" key falls back to missingField. An empty array is still a list, so it
        // does not reach that fallback.
        return SectionOne(
            ArrayList(subsections ?: missingField(reader, "subsections")),
        )
    }

    val RESPONSE_NAMES =
        listOf(
            "subsections",
        )
}
