/*
 * Reads an OnWorkoutRecommendation from ten JSON keys in its companion's static fromResponse and
 * writes the same keys back in RESPONSE_NAMES order with toResponse. Only imageUrl, title and
 * workoutIdentifier are passed to xx.l0_2.E when null; the other seven may stay null and reach the
 * constructor as they are.
 */
package ui

import app.graphql.OnWorkoutRecommendation

abstract class WorkoutAdapter3 : ka.a_2<OnWorkoutRecommendation> {
  companion object {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("duration", "imageUrl", "isBookmarked", "level", "numberOfRounds", "releaseDate", "title", "trainerName", "type", "workoutIdentifier")

    @JvmStatic
    fun fromResponse(reader: oa.e_2, customScalarAdapters: ka.j): OnWorkoutRecommendation {
      var duration: Int? = null
      var imageUrl: String? = null
      var isBookmarked: Boolean? = null
      var level: String? = null
      var numberOfRounds: Int? = null
      var releaseDate: String? = null
      var title: String? = null
      var trainerName: String? = null
      var type: String? = null
      var workoutIdentifier: Int? = null
      while (true) {
        // Each branch index is the key's position in RESPONSE_NAMES; a result outside 0 to 9 ends
        // the loop, so the list and the branches must change together.
        when (reader.n0(RESPONSE_NAMES)) {
          // duration and numberOfRounds read through ka.c_2.h, while the checked Int
          // workoutIdentifier at index 9 uses ka.c_2.b.
          0 -> duration = ka.c_2.h.f(reader, customScalarAdapters)
          1 -> imageUrl = ka.c_2.a.f(reader, customScalarAdapters)
          2 -> isBookmarked = ka.c_2.i.f(reader, customScalarAdapters)
          // level, releaseDate, trainerName and type share ka.c_2.f and none is checked, while the
          // checked strings imageUrl and title use ka.c_2.a.
          3 -> level = ka.c_2.f.f(reader, customScalarAdapters)
          4 -> numberOfRounds = ka.c_2.h.f(reader, customScalarAdapters)
          5 -> releaseDate = ka.c_2.f.f(reader, customScalarAdapters)
          6 -> title = ka.c_2.a.f(reader, customScalarAdapters)
          7 -> trainerName = ka.c_2.f.f(reader, customScalarAdapters)
          8 -> type = ka.c_2.f.f(reader, customScalarAdapters)
          9 -> workoutIdentifier = ka.c_2.b.f(reader, customScalarAdapters)
          else -> break
        }
      }

      // Example: a payload with only imageUrl, title and workoutIdentifier passes all three checks
      // and leaves the other seven fields null.
      if (imageUrl == null) {
        xx.l0_2.E(reader, "imageUrl")
      }

      if (title == null) {
        xx.l0_2.E(reader, "title")
      }

      if (workoutIdentifier == null) {
        xx.l0_2.E(reader, "workoutIdentifier")
      }

      return OnWorkoutRecommendation(duration, imageUrl, isBookmarked, level, numberOfRounds, releaseDate, title, trainerName, type, workoutIdentifier)
    }

    @JvmStatic
    fun toResponse(writer: oa.f_2, customScalarAdapters: ka.j, value: OnWorkoutRecommendation) {
      writer.z0("duration")
      ka.c_2.h.b(writer, customScalarAdapters, value.duration)
      writer.z0("imageUrl")
      ka.c_2.a.b(writer, customScalarAdapters, value.imageUrl)
      writer.z0("isBookmarked")
      ka.c_2.i.b(writer, customScalarAdapters, value.isBookmarked)
      writer.z0("level")
      ka.c_2.f.b(writer, customScalarAdapters, value.level)
      writer.z0("numberOfRounds")
      ka.c_2.h.b(writer, customScalarAdapters, value.numberOfRounds)
      writer.z0("releaseDate")
      ka.c_2.f.b(writer, customScalarAdapters, value.releaseDate)
      writer.z0("title")
      ka.c_2.a.b(writer, customScalarAdapters, value.title)
      writer.z0("trainerName")
      ka.c_2.f.b(writer, customScalarAdapters, value.trainerName)
      writer.z0("type")
      ka.c_2.f.b(writer, customScalarAdapters, value.type)
      writer.z0("workoutIdentifier")
      ka.c_2.b.b(writer, customScalarAdapters, value.workoutIdentifier)
    }
  }
}
