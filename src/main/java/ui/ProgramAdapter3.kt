/*
 * Converts RecommendedSchedule to and from an object with id, name and timeCommitment, all of them
 * required. toJson writes them in that order, while fromJson accepts them in any order, stores
 * each in a nullable local, and then calls missingField for any that is still null.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.RecommendedSchedule

object ProgramAdapter3 : Adapter<RecommendedSchedule> {
  val RESPONSE_NAMES = listOf("id", "name", "timeCommitment")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecommendedSchedule) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("timeCommitment")
    IntAdapter.toJson(writer, customScalarAdapters, value.timeCommitment)
  }

  /**
   * The locals start as null so that a key never seen can be detected after the loop; Int? lets a
   * missing timeCommitment be told apart from 0.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendedSchedule {
    var id: String? = null
    var name: String? = null
    var timeCommitment: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> timeCommitment = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Example: {"name":"A","id":"1"} reads id and name but leaves timeCommitment null, so
    // missingField throws for "timeCommitment".
    return RecommendedSchedule(
      id = id ?: missingField(reader, "id"),
      name = name ?: missingField(reader, "name"),
      timeCommitment = timeCommitment ?: missingField(reader, "timeCommitment")
    )
  }
}
