package ui

import app.adapters.Adapter
import app.adapters.Adapters
import app.adapters.CustomScalarAdapters
import app.graphql.VsSession
import app.json.JsonReader
import app.json.JsonWriter

/**
 * Reads and writes VsSession as a JSON object with a "difficulty" and a "session" field, both
 * optional.
 */
object DifficultySessionAdapter : Adapter<VsSession> {
  val RESPONSE_NAMES = listOf("difficulty", "session")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VsSession {
    var difficulty: api.enums.BotDifficulty? = null
    var session: app.graphql.Session2? = null
    while (true) {
      // Any name not in RESPONSE_NAMES ends the loop, so only these two fields are read.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> difficulty = Adapters.nullable(api.adapters.InputObjectAdapter.botDifficultyAdapter).fromJson(reader, customScalarAdapters)
        1 -> session = Adapters.nullable(Adapters.obj(ui.UserSummaryAdapter, false)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Neither field is checked, so a missing or null value leaves it null.
    return VsSession(difficulty = difficulty, session = session)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VsSession
  ) {
    // toJson writes both names even when the value is null.
    writer.name("difficulty")
    Adapters.nullable(api.adapters.InputObjectAdapter.botDifficultyAdapter).toJson(writer, customScalarAdapters,
        value.difficulty)
    writer.name("session")
    Adapters.nullable(Adapters.obj(ui.UserSummaryAdapter, false)).toJson(writer, customScalarAdapters,
        value.session)
  }
}
