package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.graphql.RecommendedSchedule
import app.json.JsonReader
import app.json.JsonWriter
import errors.ReaderErrors

/**
 * All three fields are required. timeCommitment is read as an Int through intAdapter.
 */
object ProgramAdapter3 : Resolver<RecommendedSchedule> {
  val RESPONSE_NAMES = listOf("id", "name", "timeCommitment")

  override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: RecommendedSchedule) {
    writer.name("id")
    Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.id)
    writer.name("name")
    Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.name)
    writer.name("timeCommitment")
    Adapters.intAdapter.resolve(writer, customScalarAdapters, value.timeCommitment)
  }

  /**
   * Each field starts as null so a missing one can be detected after the loop.
   */
  override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): RecommendedSchedule {
    var id: String? = null
    var name: String? = null
    var timeCommitment: Int? = null
    while (true) {
      when (reader.indexOf(RESPONSE_NAMES)) {
        0 -> id = Adapters.stringAdapter.fetch(reader, customScalarAdapters)
        1 -> name = Adapters.stringAdapter.fetch(reader, customScalarAdapters)
        // A non-integer timeCommitment fails inside intAdapter, not here.
        2 -> timeCommitment = Adapters.intAdapter.fetch(reader, customScalarAdapters)
        else -> break
      }
    }
    // Missing id, name or timeCommitment each go to ReaderErrors.missingField, named by its JSON
    // key.
    return RecommendedSchedule(
      id = id ?: ReaderErrors.missingField(reader, "id"),
      name = name ?: ReaderErrors.missingField(reader, "name"),
      timeCommitment = timeCommitment ?: ReaderErrors.missingField(reader, "timeCommitment")
    )
  }
}
