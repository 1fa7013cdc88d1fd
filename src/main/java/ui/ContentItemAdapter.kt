/*
 * Reads a polymorphic item by taking its __typename and letting that name choose which fragment
 * adapter reads the whole object again: ProgramAdapter4 for Program or ProgramCardAdapter for
 * Path. Writing puts __typename first, then the fields of each fragment that is present.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.Course
import app.graphql.OnProgram
import app.graphql.PathProgressCard

object ContentItemAdapter : Adapter<Course> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Course {
    val errors = customScalarAdapters.deferredFragmentIdentifiers
    val fields = customScalarAdapters.falseVariables
    var typename: String? = null
    // Stops at the first selected result other than __typename.
    while (reader.selectName(ContentItemAdapter.RESPONSE_NAMES) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }
    // Without a type name no fragment can be chosen, so reading fails here.
    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }

    var code: OnProgram? = null
    var path: PathProgressCard? = null
    // Each matching fragment rewinds the reader and reads the object again
    if (possibleTypes("Program").evaluate(fields, typename, errors, null)) {
      reader.rewind()
      code = ProgramAdapter4.read(reader, customScalarAdapters)
    }

    // The two type sets are disjoint, so for a typename of Path code stays null and only path is
    // set; an unknown typename leaves both null.
    if (possibleTypes("Path").evaluate(fields, typename, errors, null)) {
      reader.rewind()
      path = ProgramCardAdapter.readCard(reader, customScalarAdapters)
    }

    return Course(typename, code, path)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Course) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    value.onProgram?.let { ProgramAdapter4.write(writer, customScalarAdapters, it) }
    value.onPath?.let { ProgramCardAdapter.writeCard(writer, customScalarAdapters, it) }
  }

  @JvmField
  val RESPONSE_NAMES: List<String> = listOf("__typename")

}
