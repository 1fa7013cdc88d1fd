/*
 * Converts a saved session to and from JSON: an id string, an untyped startedAt value, an optional
 * totalCalories, a required duration and an optional opponent session handled by
 * SessionOpponentAdapter. fromJson fills five nullable locals in any key order, then requires id,
 * startedAt and duration.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.OpponentSession3
import app.graphql.SaveSession
import app.ui.helpers.HashHelper
object SessionAdapter2 : Adapter<SaveSession> {
  /**
   * Indices from selectName follow this order: 0 id, 1 startedAt, 2 totalCalories, 3 duration, 4
   * opponentSession.
   */
  val RESPONSE_NAMES = listOf("id", "startedAt", "totalCalories", "duration",
      "opponentSession")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveSession) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("startedAt")
    // AnyAdapter passes startedAt through untyped, so it may hold a string, number, map or list.
    AnyAdapter.toJson(writer, customScalarAdapters, value.startedAt)
    writer.name("totalCalories")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCalories)
    writer.name("duration")
    HashHelper.writeField(value.duration, IntAdapter, writer, customScalarAdapters, "opponentSession")
    SessionOpponentAdapter.obj(false).nullable()
      .toJson(writer, customScalarAdapters, value.opponentSession)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveSession {
    var id: String? = null
    var startedAt: Any? = null
    var totalCalories: Int? = null
    var duration: Int? = null
    var opponentSession: OpponentSession3? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> startedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
        // Only totalCalories uses a nullable adapter here; duration goes through IntAdapter, which
        // does not accept a JSON null.
        2 -> totalCalories = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        3 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
        4 -> opponentSession = SessionOpponentAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Example: a body with id, startedAt and duration but no opponentSession yields
    // opponentSession = null, whereas dropping duration makes missingField throw.
    return SaveSession(
      id = id ?: missingField(reader, "id"),
      startedAt = startedAt ?: missingField(reader, "startedAt"),
      totalCalories = totalCalories,
      duration = duration ?: missingField(reader, "duration"),
      opponentSession = opponentSession
    )
  }
}
