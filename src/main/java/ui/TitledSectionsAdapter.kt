/*
 * Maps a CourseList, made of a title plus a list of Section items, to and from JSON;
 * CourseTitleAdapter reads and writes each section inside a JSON array.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.CourseList
import app.graphql.Section
object TitledSectionsAdapter : Adapter<CourseList> {

  val fieldNames = listOf(
    "title",
    "sections",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourseList {
    var title: String? = null
    var sections: List<Section>? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        // The list adapter rejects a JSON null for the list itself; an empty list is accepted and kept
        // as empty.
        1 -> sections = CourseTitleAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Both keys are required, and title is checked first: a missing title or sections throws from
    // missingField. The sections list is copied into a new ArrayList.
    return CourseList(
      title ?: throw missingField(reader, "title"),
      ArrayList(sections ?: throw missingField(reader, "sections")),
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourseList) {
    val courseList = value as CourseList
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, courseList.title)
    writer.name("sections")
    // Writes sections as an array of objects, one per Section, after the title key.
    CourseTitleAdapter.obj(false).list()
      .toJson(writer, customScalarAdapters, courseList.sections as List<Section>)

  }
}
