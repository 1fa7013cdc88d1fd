package ui

import app.adapters.Adapter
import app.adapters.Adapters
import app.adapters.CustomScalarAdapters
import app.assertions.missingField
import app.graphql.TrainersData
import app.json.JsonReader
import app.json.JsonWriter

/**
 * Maps TrainersData to a JSON object with one required "trainers" list of objects, each handled by
 * UserProfileAdapter2.
 */
object TrainersAdapter : Adapter<TrainersData> {
  val RESPONSE_NAMES = listOf("trainers")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TrainersData {
    var trainers: List<ui.UserProfile2>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> trainers = Adapters.list(Adapters.obj(ui.UserProfileAdapter2, false)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // An absent "trainers" field fails through missingField. An empty list is valid and gives
    // TrainersData with no trainers.
    return TrainersData(
      trainers = trainers ?: missingField(reader, "trainers")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TrainersData
  ) {
    writer.name("trainers")
    Adapters.list(Adapters.obj(ui.UserProfileAdapter2, false)).toJson(writer,
        customScalarAdapters, value.trainers)
  }
}
