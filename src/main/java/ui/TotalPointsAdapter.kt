/*
 * Reads and writes TotalPoints, whose only field is an optional integer stored under the
 * "totalPoints" key.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.TotalPoints

object TotalPointsAdapter : Adapter<TotalPoints> {
  val RESPONSE_NAMES = listOf("totalPoints")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TotalPoints) {
    writer.name("totalPoints")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalPoints)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TotalPoints {
    var totalPoints: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // An absent key and an explicit null both leave totalPoints null, so the result cannot
        // tell them apart, and no missingField check is made.
        0 -> totalPoints = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return TotalPoints(
      totalPoints = totalPoints
    )
  }
}
