package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.graphql.OpponentProfile2
import app.graphql.OpponentSession3
import app.json.JsonReader
import app.json.JsonWriter
import errors.ReaderErrors

/**
 * id is required. opponentProfile is a nullable list read item by item with IdAdapter2.
 */
object SessionOpponentAdapter : Resolver<OpponentSession3> {
  val RESPONSE_NAMES = listOf("id", "opponentProfile")

  override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: OpponentSession3) {
    writer.name("id")
    Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.id)
    writer.name("opponentProfile")
    Adapters.nullable(Adapters.list(IdAdapter2, false))
      .resolve(writer, customScalarAdapters, value.opponentProfile)
  }

  /**
   * An absent or null opponentProfile stays null. Only a missing id is treated as an error.
   */
  override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): OpponentSession3 {
    var id: String? = null
    var opponentProfile: OpponentProfile2? = null
    while (true) {
      when (reader.indexOf(RESPONSE_NAMES)) {
        0 -> id = Adapters.stringAdapter.fetch(reader, customScalarAdapters)
        // The same adapter chain as in resolve, so a read followed by a write keeps the same
        // shape.
        1 -> opponentProfile = Adapters.nullable(Adapters.list(IdAdapter2, false))
          .fetch(reader, customScalarAdapters)
        else -> break
      }
    }
    return OpponentSession3(
      id = id ?: ReaderErrors.missingField(reader, "id"),
      opponentProfile = opponentProfile
    )
  }
}
