package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.graphql.OptInProgram
import app.graphql.OptInProgramData
import app.json.JsonReader
import app.json.JsonWriter

/**
 * "optInProgram" is nullable, and its list items go through OptInStatusAdapter.
 */
object OptInProgramAdapter : Resolver<OptInProgramData> {
  val RESPONSE_NAMES = listOf("optInProgram")

  override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: OptInProgramData) {
    writer.name("optInProgram")
    Adapters.nullable(Adapters.list(OptInStatusAdapter, false))
      .resolve(writer, customScalarAdapters, value.optInProgram)
  }

  /**
   * An absent or null optInProgram stays null. Any other indexOf result ends the loop.
   */
  override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): OptInProgramData {
    var optInProgram: OptInProgram? = null
    while (true) {
      when (reader.indexOf(RESPONSE_NAMES)) {
        // This uses the same adapter chain as resolve, so the written and read shapes match.
        0 -> optInProgram = Adapters.nullable(Adapters.list(OptInStatusAdapter, false))
          .fetch(reader, customScalarAdapters)
        else -> break
      }
    }
    return OptInProgramData(
      optInProgram = optInProgram
    )
  }
}
