package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.graphql.CourseList
import app.graphql.CourseTitleCourseTitleContentsInner
import app.json.JsonReader
import app.json.JsonWriter
import errors.ReaderErrors

/**
 * Reads a title plus a non-null list of sections, each item handled by CourseTitleAdapter.
 */
object TitledSectionsAdapter : Resolver {

  val fieldNames = listOf(
    "title",
    "sections",
  )

  override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): CourseList {
    var title: String? = null
    var sections: List<CourseTitleCourseTitleContentsInner>? = null
    while (true) {
      when (reader.indexOf(fieldNames)) {
        0 -> title = Adapters.stringAdapter.read(reader, customScalarAdapters)
        // readNonNull rejects a JSON null for the list itself; an empty list is accepted and kept
        // as empty.
        1 -> sections = Adapters.list(Adapters.adapterOf(CourseTitleAdapter, false)).readNonNull(reader, customScalarAdapters)
        else -> break
      }
    }

    // Both fields are required; an absent key throws with its name rather than returning an empty
    // course list.
    return CourseList(
      title = title ?: throw ReaderErrors.missingField(reader, "title"),
      sections = sections ?: throw ReaderErrors.missingField(reader, "sections"),
    )
  }

  override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Any) {
    val courseList = value as CourseList
    writer.value("title")
    Adapters.stringAdapter.write(writer, customScalarAdapters, courseList.title)
    writer.value("sections")
    Adapters.list(Adapters.adapterOf(CourseTitleAdapter, false))
      .writeList(writer, customScalarAdapters, courseList.sections)

  }
}
