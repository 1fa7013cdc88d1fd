package ui

import app.graphql.CourseList
import graphql.CourseListData

/**
 * Reads and writes the single courseList field; the field is nullable, so an absent key yields
 * null rather than an error.
 */
object CourseListDataAdapter : ka.a_2<CourseListData> {
  val COURSE_LIST_KEYS: List<String> = listOf("courseList")

  override fun b(writer: oa.f_2, customScalarAdapters: ka.j, value: CourseListData) {
    writer.z0("courseList")
    ka.c_2.b(ka.c_2.c(TitledSectionsAdapter, false)).b(writer, customScalarAdapters, value.courseList)
  }

  override fun f(reader: oa.e_2, customScalarAdapters: ka.j): CourseListData {
    var courseList: CourseList? = null

    while (true) {
      // The loop ends on any index other than 0, returned once the reader has no more matching
      // keys.
      when (reader.n0(COURSE_LIST_KEYS)) {
        0 -> {
          courseList = ka.c_2.b(ka.c_2.c(TitledSectionsAdapter, false)).f(reader, customScalarAdapters)
        }

        else -> return CourseListData(
          courseList = courseList
        )
      }
    }
  }
}
