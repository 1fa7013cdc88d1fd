/*
 * Reads a program recommendation from six JSON keys into locals, passes each missing one by name
 * to xx.l0_2.E, then builds an OnProgramRecommendation; writing emits the same six keys in
 * RESPONSE_NAMES order. Both functions live in the companion as static members, so callers use
 * them without an instance of the abstract class.
 */
package ui

import app.graphql.OnProgramRecommendation

abstract class ContinueWatchingAdapter : ka.a_2<OnProgramRecommendation> {
  companion object {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("imageUrl", "nextContentTitle", "programId", "progress", "title", "workoutId")

    @JvmStatic
    fun fromResponse(reader: oa.e_2, customScalarAdapters: ka.j): OnProgramRecommendation {
      var imageUrl: String? = null
      var nextContentTitle: String? = null
      var programId: String? = null
      var progress: Double? = null
      var title: String? = null
      var workoutId: String? = null
      while (true) {
        // Each when index matches a position in RESPONSE_NAMES, so reordering that list without
        // the branches would put values into the wrong locals; any index outside 0 to 5 ends the
        // loop.
        when (reader.n0(RESPONSE_NAMES)) {
          0 -> imageUrl = ka.c_2.a.f(reader, customScalarAdapters)
          1 -> nextContentTitle = ka.c_2.a.f(reader, customScalarAdapters)
          2 -> programId = ka.c_2.a.f(reader, customScalarAdapters)
          // progress is the only Double and is read through ka.c_2.c rather than ka.c_2.a.
          3 -> progress = ka.c_2.c.f(reader, customScalarAdapters)
          4 -> title = ka.c_2.a.f(reader, customScalarAdapters)
          5 -> workoutId = ka.c_2.a.f(reader, customScalarAdapters)
          else -> break
        }
      }

      // All six values are checked, in list order.
      if (imageUrl == null) {
        xx.l0_2.E(reader, "imageUrl")
      }

      if (nextContentTitle == null) {
        xx.l0_2.E(reader, "nextContentTitle")
      }

      if (programId == null) {
        xx.l0_2.E(reader, "programId")
      }

      if (progress == null) {
        xx.l0_2.E(reader, "progress")
      }

      if (title == null) {
        xx.l0_2.E(reader, "title")
      }

      if (workoutId == null) {
        xx.l0_2.E(reader, "workoutId")
      }

      return OnProgramRecommendation(imageUrl, nextContentTitle, programId, progress, title, workoutId)
    }

    @JvmStatic
    fun toResponse(writer: oa.f_2, customScalarAdapters: ka.j, value: OnProgramRecommendation) {
      writer.z0("imageUrl")
      ka.c_2.a.b(writer, customScalarAdapters, value.imageUrl)
      writer.z0("nextContentTitle")
      ka.c_2.a.b(writer, customScalarAdapters, value.nextContentTitle)
      writer.z0("programId")
      ka.c_2.a.b(writer, customScalarAdapters, value.programId)
      writer.z0("progress")
      ka.c_2.c.b(writer, customScalarAdapters, value.progress)
      writer.z0("title")
      ka.c_2.a.b(writer, customScalarAdapters, value.title)
      writer.z0("workoutId")
      ka.c_2.a.b(writer, customScalarAdapters, value.workoutId)
    }
  }
}
