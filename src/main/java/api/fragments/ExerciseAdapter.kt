package api.fragments

import adapters.TypeAdapters
import api.enums.ComboLevelValue
import enums.WorkoutType
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2
import xx.l0_2

/**
 * Writes and reads the Workout fields under the names in responseNames.
 */
object ExerciseAdapter : a_2<Workout> {
  override fun b(
    writer: f_2,
    customScalarAdapters: j,
    value: Workout
  ) {
    writer.z0("identifier")
    c_2.b.b(writer, customScalarAdapters, value.identifier)
    writer.z0("duration")
    c_2.b.b(writer, customScalarAdapters, value.duration)
    writer.z0("trackers")
    c_2.i.b(writer, customScalarAdapters, value.trackers)
    writer.z0("title")
    c_2.f.b(writer, customScalarAdapters, value.title)
    writer.z0("image")
    c_2.b(c_2.c(WorkoutImageAdapter, false)).b(writer, customScalarAdapters, value.image)
    writer.z0("type")
    // Type is written as its raw string, the same value f matches against WorkoutType.entries when
    // reading.
    writer.J(value.type.rawValue)
    writer.z0("comboLevel")
    c_2.b(TypeAdapters.comboLevelValueAdapter).b(writer, customScalarAdapters, value.comboLevel)
    writer.z0("trainer")
    c_2.b(c_2.c(TrainerAdapter, false)).b(writer, customScalarAdapters, value.trainer)
    writer.z0("equipment")
    c_2.a(c_2.c(EquipmentAdapter, false)).c(writer, customScalarAdapters, value.equipment)
  }

  /**
   * Each field starts as null and is filled only if its name appears; a repeated name overwrites
   * the earlier value.
   */
  override fun f(reader: e_2, customScalarAdapters: j): Workout {
    var identifier: Int? = null
    var duration: Int? = null
    var trackers: Boolean? = null
    var title: String? = null
    var image: WorkoutImage? = null
    var type: WorkoutType? = null
    var comboLevel: ComboLevelValue? = null
    var trainer: Trainer? = null
    var equipment: List<Equipment>? = null

    while (true) {
      when (reader.n0(responseNames)) {
        0 -> identifier = c_2.b.f(reader, customScalarAdapters)
        1 -> duration = c_2.b.f(reader, customScalarAdapters)
        2 -> trackers = c_2.i.f(reader, customScalarAdapters)
        3 -> title = c_2.f.f(reader, customScalarAdapters)
        4 -> image =
          c_2.b(c_2.c(WorkoutImageAdapter, false)).f(reader, customScalarAdapters)
        5 -> {
          // Unrecognised raw values map to UNKNOWN__
          val rawValue = reader.s()!!
          type = WorkoutType.entries.find { it.rawValue == rawValue }
            ?: WorkoutType.UNKNOWN__
        }
        6 -> comboLevel =
          c_2.b(TypeAdapters.comboLevelValueAdapter).f(reader, customScalarAdapters)
        7 -> trainer =
          c_2.b(c_2.c(TrainerAdapter, false)).f(reader, customScalarAdapters)
        8 -> equipment =
          c_2.a(c_2.c(EquipmentAdapter, false)).a(reader, customScalarAdapters)
        else -> {
          // Only identifier, duration, type and equipment are checked here; trackers, title,
          // image, comboLevel and trainer may reach Workout as null.
          if (identifier == null) {
            l0_2.E(reader, "identifier")
          }
          if (duration == null) {
            l0_2.E(reader, "duration")
          }
          if (type == null) {
            l0_2.E(reader, "type")
          }
          if (equipment == null) {
            l0_2.E(reader, "equipment")
          }
          return Workout(
            identifier = identifier,
            duration = duration,
            trackers = trackers,
            title = title,
            image = image,
            type = type,
            comboLevel = comboLevel,
            trainer = trainer,
            equipment = equipment
          )
        }
      }
    }
  }

  /**
   * Indices returned by n0 are positions in this list, so the order must match the branches 0 to 8
   * in f.
   */
  val responseNames: List<String> =
    listOf("identifier", "duration", "trackers", "title", "image", "type", "comboLevel", "trainer", "equipment")
}
