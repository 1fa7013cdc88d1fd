/*
 * Maps CourseListData to and from JSON through its single courseList field, which is written and
 * read by TitledSectionsAdapter wrapped as a nullable object.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.CourseList
import app.graphql.CourseListData

object CourseListDataAdapter : Adapter<CourseListData> {
  val COURSE_LIST_KEYS: List<String> = listOf("courseList")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourseListData) {
    writer.name("courseList")
    // nullable() sits outside obj(false), so a null courseList is written as JSON null without
    // opening an object.
    TitledSectionsAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.courseList)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourseListData {
    var courseList: CourseList? = null

    while (true) {
      // A missing key and a JSON null both leave courseList null, because no field here is
      // required.
      when (reader.selectName(COURSE_LIST_KEYS)) {
        0 -> {
          courseList = TitledSectionsAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        }

        else -> return CourseListData(
          courseList = courseList
        )
      }
    }
  }
}
