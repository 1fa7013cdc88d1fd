/*
 * Converts Workout values to and from GraphQL JSON for Apollo. toJson writes nine keys in a fixed
 * order, passing scalars to built-in adapters and image, trainer and equipment to their own
 * adapters. fromJson collects keys in any order through responseNames into locals. On an index
 * outside 0 to 8, it checks the required fields and builds the Workout.
 */
package api.fragments

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.adapters.GraphQlInputAdapter
import api.enums.ComboLevelValue
import api.enums.WorkoutType
object ExerciseAdapter : Adapter<Workout> {
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Workout
  ) {
    // Nullable fields are still written, as JSON null, so every key appears in the output.
    writer.name("identifier")
    IntAdapter.toJson(writer, customScalarAdapters, value.identifier)
    writer.name("duration")
    IntAdapter.toJson(writer, customScalarAdapters, value.duration)
    writer.name("trackers")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.trackers)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("image")
    WorkoutImageAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.image)
    writer.name("type")
    // Type is written as its raw string, the same value fromJson matches against WorkoutType.entries when
    // reading.
    writer.value(value.type.rawValue)
    writer.name("comboLevel")
    GraphQlInputAdapter.ComboLevelVariant.nullable().toJson(writer, customScalarAdapters, value.comboLevel)
    writer.name("trainer")
    TrainerAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters, value.trainer)
    writer.name("equipment")
    // Equipment has no nullable() wrapper, so it must be a list, matching the missingField check
    // in fromJson.
    EquipmentAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.equipment)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Workout {
    // Each local stays null until its key is read; a repeated key keeps its last value.
    var identifier: Int? = null
    var duration: Int? = null
    var trackers: Boolean? = null
    var title: String? = null
    var image: WorkoutImage? = null
    var type: WorkoutType? = null
    var comboLevel: ComboLevelValue? = null
    var trainer: Trainer2? = null
    var equipment: List<Equipment>? = null

    while (true) {
      // selectName's index is the key's position in responseNames; any other value falls to the
      // else branch, which finishes the read.
      when (reader.selectName(responseNames)) {
        0 -> identifier = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
        2 -> trackers = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> image =
          WorkoutImageAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        5 -> {
          // Unrecognised raw values map to UNKNOWN__
          val rawValue = reader.nextString()!!
          // find compares rawValue exactly, so a raw string that differs only in case also becomes
          // UNKNOWN__.
          type = WorkoutType.entries.find { it.rawValue == rawValue }
            ?: WorkoutType.UNKNOWN__
        }
        6 -> comboLevel =
          GraphQlInputAdapter.ComboLevelVariant.nullable().fromJson(reader, customScalarAdapters) as ComboLevelValue?
        7 -> trainer =
          TrainerAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters)
        8 -> equipment =
          EquipmentAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
        else -> {
          // missingField raises an error for the four required keys; trackers, title, image,
          // comboLevel and trainer may be absent and stay null.
          if (identifier == null) {
            missingField(reader, "identifier")
          }
          if (duration == null) {
            missingField(reader, "duration")
          }
          if (type == null) {
            missingField(reader, "type")
          }
          if (equipment == null) {
            missingField(reader, "equipment")
          }
          // Equipment is copied into a new ArrayList before it is stored in the Workout.
          return Workout(
            identifier = identifier,
            duration = duration,
            trackers = trackers,
            title = title,
            image = image,
            type = type,
            comboLevel = comboLevel,
            trainer = trainer,
            equipment = ArrayList(equipment)
          )
        }
      }
    }
  }

  /**
   * Indices returned by selectName are positions in this list, so the order must match the branches 0
   * to 8 in fromJson.
   */
  val responseNames: List<String> =
    listOf("identifier", "duration", "trackers", "title", "image", "type", "comboLevel", "trainer", "equipment")
}
