/*
 * Maps a TrainerSummary, a required numeric identifier and an optional nickname, to and from JSON.
 * The writer hands the identifier to HashHelper.writeAndName, which also writes the "nickname"
 * name, so only the nickname value follows.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.TrainerSummary
import app.ui.helpers.HashHelper
object UserNicknameAdapter : Adapter<TrainerSummary> {
  val responseKeys: List<String> = listOf("identifier", "nickname")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TrainerSummary) {
    writer.apply {
      name("identifier")
      // Writes the identifier, then the name of the next field
      HashHelper.writeAndName(value.identifier, IntAdapter, writer,
          customScalarAdapters, "nickname")
      // The nickname value is written directly because its name was already emitted above; a null
      // nickname becomes JSON null.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.nickname)
    }
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TrainerSummary {
    var identifier:kotlin.Int? = null
    var nickname:kotlin.String? = null
    while (true) {
      when (reader.selectName(responseKeys)) {
        // identifier uses the non-null IntAdapter, while nickname accepts null.
        0 -> identifier = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> nickname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only identifier is required; a missing nickname key leaves it null.
    return TrainerSummary(
      identifier = identifier ?: missingField(reader, "identifier"),
      nickname = nickname
    )
  }
}
