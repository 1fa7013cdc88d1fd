/*
 * Reads and writes OptInProgramData, whose single field is handed whole to OptInStatusAdapter,
 * wrapped by obj(false) and nullable(). The same wrapper chain is built in both directions, so
 * fromJson can read back what toJson emits.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.OptInProgram
import app.graphql.OptInProgramData
/**
 * "optInProgram" is nullable, and its object goes through OptInStatusAdapter.
 */
object OptInProgramAdapter : Adapter<OptInProgramData> {
  val RESPONSE_NAMES = listOf("optInProgram")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OptInProgramData) {
    writer.name("optInProgram")
    // nullable() writes a JSON null when optInProgram is null, and obj(false) streams the object
    // without buffering it first.
    OptInStatusAdapter.obj(false).nullable()
      .toJson(writer, customScalarAdapters, value.optInProgram)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OptInProgramData {
    var optInProgram: OptInProgram? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> optInProgram = OptInStatusAdapter.obj(false).nullable()
          .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // With no "optInProgram" key, the field stays null rather than being reported as missing.
    return OptInProgramData(
      optInProgram = optInProgram
    )
  }
}
