/*
 * Converts a Chapter to and from the fields of a JSON object: a required id, an optional title and
 * subtitle, and a required content array whose items go through ActivityAdapter. Neither method
 * opens or closes the object, so the caller must already be inside it. toJson writes the four
 * names in a fixed order, and fromJson accepts them in any order.
 */
package ui

import app.adapters.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import app.json.JsonReader
import app.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import app.graphql.Content as Activity
import app.graphql.Chapter

object ContentCardAdapter : Adapter<Chapter> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Chapter) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("subtitle")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
        writer.name("content")
        // Each item is wrapped by obj(true), the buffered object wrapper, and list() writes the
        // items as a JSON array.
        ActivityAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.content)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Chapter {
        var id: String? = null
        var title: String? = null
        var subtitle: String? = null
        var content: List<Activity>? = null
        while (true) {
            // When a key repeats, the later value overwrites the earlier one.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> content = ActivityAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        if (id == null) missingField(reader, "id")
        // content must be present, but an empty array passes as an empty list. missingField
        // throws, so the constructor below only sees non-null id and content.
        if (content == null) missingField(reader, "content")
        return Chapter(id, title, subtitle, content)
    }

    val RESPONSE_NAMES = listOf("id", "title", "subtitle", "content")
}
