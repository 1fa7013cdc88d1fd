/*
 * Maps a Section to and from JSON holding a title string and a courses list. Each course goes
 * through ContentItemAdapter wrapped with obj(true) and list(). fromJson reads the keys in any
 * order until selectName gives a result outside 0..1, then builds the Section.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.Course
import app.graphql.Section
object CourseTitleAdapter : Adapter<Section> {
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Section,
    ) {
        val v = value as Section
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, v.title)
        writer.name("courses")
        // obj(true) asks Apollo to buffer each course object before ContentItemAdapter reads it,
        // and fromJson uses the same setting so both sides agree.
        ContentItemAdapter.obj(true).list().toJson(writer, customScalarAdapters, v.courses as List<Course>)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Section {
        var title: String? = null
        // courses is typed List<Any>?, and the ArrayList constructor below copies it into a new
        // list for the Section.
        var courses: List<Any>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> title = StringAdapter.fromJson(reader, customScalarAdapters) as String?
                1 -> courses = ContentItemAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> {
                    break
                }
            }
        }

        // A missing title or courses key falls back to missingField with that key's name.
        return Section(
            title ?: missingField(reader, "title"),
            ArrayList(courses ?: missingField(reader, "courses")),
        )
    }

    val RESPONSE_NAMES =
        listOf(
            "title",
            "courses",
        )
}
