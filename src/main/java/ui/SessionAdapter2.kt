package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.graphql.OpponentSession3
import app.graphql.SaveSession
import app.json.JsonReader
import app.json.JsonWriter
import app.ui.helpers.HashHelper
import errors.ReaderErrors

/**
 * Five fields. id, startedAt and duration are required. totalCalories and opponentSession may be
 * null.
 */
object SessionAdapter2 : Resolver<SaveSession> {
  val RESPONSE_NAMES = listOf("id", "startedAt", "totalCalories", "duration",
      "opponentSession")

  override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: SaveSession) {
    writer.name("id")
    Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.id)
    writer.name("startedAt")
    // startedAt goes through anyAdapter, so its value is passed through without type conversion.
    Adapters.anyAdapter.resolve(writer, customScalarAdapters, value.startedAt)
    writer.name("totalCalories")
    Adapters.nullableIntAdapter.resolve(writer, customScalarAdapters, value.totalCalories)
    writer.name("duration")
    HashHelper.writeField(value.duration, Adapters.intAdapter, writer, customScalarAdapters, "opponentSession")
    Adapters.nullable(Adapters.list(SessionOpponentAdapter, false))
      .resolve(writer, customScalarAdapters, value.opponentSession)
  }

  /**
   * Each field starts as null, and the required ones are checked only after the whole object is
   * read.
   */
  override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): SaveSession {
    var id: String? = null
    var startedAt: Any? = null
    var totalCalories: Int? = null
    var duration: Int? = null
    var opponentSession: OpponentSession3? = null
    while (true) {
      when (reader.indexOf(RESPONSE_NAMES)) {
        0 -> id = Adapters.stringAdapter.fetch(reader, customScalarAdapters)
        // Because startedAt is read with anyAdapter, an object or number is kept as it is.
        1 -> startedAt = Adapters.anyAdapter.fetch(reader, customScalarAdapters)
        2 -> totalCalories = Adapters.nullableIntAdapter.fetch(reader, customScalarAdapters)
        // intAdapter does not accept null, so a present but null duration fails here.
        3 -> duration = Adapters.intAdapter.fetch(reader, customScalarAdapters)
        // opponentSession items are read with SessionOpponentAdapter, and each item needs its own
        // id.
        4 -> opponentSession = Adapters.nullable(Adapters.list(SessionOpponentAdapter,
            false)).fetch(reader, customScalarAdapters)
        else -> break
      }
    }
    // Missing id, startedAt or duration go to ReaderErrors.missingField. A totalCalories of 0 is
    // kept, not treated as missing.
    return SaveSession(
      id = id ?: ReaderErrors.missingField(reader, "id"),
      startedAt = startedAt ?: ReaderErrors.missingField(reader, "startedAt"),
      totalCalories = totalCalories,
      duration = duration ?: ReaderErrors.missingField(reader, "duration"),
      opponentSession = opponentSession
    )
  }
}
