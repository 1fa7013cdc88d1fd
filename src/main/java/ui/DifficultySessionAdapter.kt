/*
 * Reads and writes a VsSession made of a bot difficulty and a session, both optional. fromJson
 * routes "difficulty" to the bot-difficulty adapter and "session" to UserSummaryAdapter. toJson
 * writes the same two keys in that order.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.VsSession

object DifficultySessionAdapter : Adapter<VsSession> {
  val RESPONSE_NAMES = listOf("difficulty", "session")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VsSession {
    var difficulty: app.workout2.BotDifficulty? = null
    var session: app.graphql.Session2? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> difficulty = api.adapters.InputObjectAdapter.botDifficulty.nullable().fromJson(reader, customScalarAdapters) as app.workout2.BotDifficulty?
        1 -> session = ui.UserSummaryAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are nullable, so there is no missingField check, and an object with neither key
    // still yields a VsSession holding two nulls.
    return VsSession(difficulty = difficulty, session = session)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VsSession
  ) {
    writer.name("difficulty")
    api.adapters.InputObjectAdapter.botDifficulty.nullable().toJson(writer, customScalarAdapters,
        value.difficulty)
    writer.name("session")
    ui.UserSummaryAdapter.obj(false).nullable().toJson(writer, customScalarAdapters,
        value.session)
  }
}
