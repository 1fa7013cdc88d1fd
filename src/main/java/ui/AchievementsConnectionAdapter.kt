/*
 * Maps AchievementsData to a JSON object with the single key achievementsConnection, whose nested
 * object ConnectionAdapter writes and reads through obj(false). fromJson walks the keys of an
 * object its caller has already opened. It fails through missingField when the key never appears,
 * so AchievementsData is built only with a connection present.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.AchievementsConnection
import app.graphql.AchievementsData

object AchievementsConnectionAdapter : Adapter<AchievementsData> {
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AchievementsData,
  ) {
    writer.name("achievementsConnection")
    ConnectionAdapter.obj(false).toJson(writer, customScalarAdapters, value.achievementsConnection)
  }

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AchievementsData {
    var achievementsConnection: AchievementsConnection? = null
    // Only index 0 is handled, so any other result from selectName ends the loop.
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> achievementsConnection = ConnectionAdapter.obj(false).fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    if (achievementsConnection == null) {
      missingField(reader, "achievementsConnection")
    }

    return AchievementsData(
      achievementsConnection = achievementsConnection
    )
  }

  val RESPONSE_KEYS = listOf("achievementsConnection")
}
