/*
 * Reads and writes TrainersData, whose one required field is a list of trainer objects, each
 * handled by UserProfileAdapter2 through obj(false).list().
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.Trainer5
import app.graphql.TrainersData
object TrainersAdapter : Adapter<TrainersData> {
  val RESPONSE_NAMES = listOf("trainers")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TrainersData {
    var trainers: List<Trainer5>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> trainers = ui.UserProfileAdapter2.obj(false).list().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // The parsed list is copied into a new ArrayList before construction. A missing "trainers" key
    // goes to missingField instead, while an empty JSON array gives an empty list, not an error.
    return TrainersData(
      ArrayList(trainers ?: missingField(reader, "trainers"))
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TrainersData
  ) {
    writer.name("trainers")
    ui.UserProfileAdapter2.obj(false).list().toJson(writer,
        customScalarAdapters, value.trainers as List<Trainer5>)
  }
}
