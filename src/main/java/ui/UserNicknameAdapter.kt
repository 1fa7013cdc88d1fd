package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.graphql.TrainerSummary
import app.json.JsonReader
import app.json.JsonWriter
import app.ui.helpers.HashHelper
import xx.ReaderErrors

/**
 * Reads and writes TrainerSummary; identifier is an Int here, not a string.
 */
object UserNicknameAdapter : Resolver<TrainerSummary> {
  val responseKeys: List<String> = listOf("identifier", "nickname")

  override fun write(writer: JsonWriter, customScalarAdapters: ResponseMap, value: TrainerSummary) {
    writer.apply {
      name("identifier")
      // Writes the identifier, then the name of the next field
      HashHelper.writeAndName(value.identifier, Adapters.intScalarAdapter, writer,
          customScalarAdapters, "nickname")
      // Follows directly after writeAndName, which already wrote the "nickname" name, so a second
      // name call would duplicate the key.
      Adapters.nullableStringAdapter.resolve(writer, customScalarAdapters, value.nickname)
    }
  }

  /**
   * nickname may be absent or null, while identifier is required.
   */
  override fun read(reader: JsonReader, customScalarAdapters: ResponseMap): TrainerSummary {
    var identifier:kotlin.Int? = null
    var nickname:kotlin.String? = null
    while (true) {
      when (reader.indexOf(responseKeys)) {
        0 -> identifier = Adapters.intScalarAdapter.fromJson(reader, customScalarAdapters)
        1 -> nickname = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return TrainerSummary(
      identifier = identifier ?: ReaderErrors.missingField(reader, "identifier"),
      nickname = nickname
    )
  }
}
