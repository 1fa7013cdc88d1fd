/*
 * Converts an OnWorkout through two static companion functions. resolve writes sixteen named
 * fields in WORKOUT_KEYS order, and fetch reads them in any order by matching reader.n0 indices to
 * branches, then builds the OnWorkout once an index outside the list comes back. Each field has
 * its own adapter chain from ka.c_2, and the same chain serves both directions, so changing one
 * side means changing the other. On read, only id, identifier, signedVideoURL, duration and
 * workoutType go through a ?: fallback; the rest stay null when absent.
 */
package ui

import api.adapters.StanceAdapter
import api.adapters.GraphQlInputAdapter
import api.enums.ComboLevelValue
import api.enums.WorkoutType as EnumFive
import api.enums.Stance as EnumThree
import app.graphql.OnWorkout
import app.graphql.Trainer3
import app.graphql.WorkoutImage

abstract class WorkoutAdapter4 : ka.a_2<OnWorkout> {
  companion object {
    /**
     * Positions here are the indices fetch branches on: "trainer" is 10 and "stance" is 15.
     * Inserting a name mid-list shifts every later branch.
     */
    val WORKOUT_KEYS: List<String> = listOf(
        "id",
        "identifier",
        "isCompleted",
        "isBookmarked",
        "releaseDate",
        "signedVideoURL",
        "workoutTitle",
        "duration",
        "workoutImage",
        "description",
        "trainer",
        "numberOfRounds",
        "trackers",
        "workoutType",
        "comboLevel",
        "stance"
    )

    @JvmStatic
    fun resolve(writer: oa.f_2, customScalarAdapters: ka.j, value: OnWorkout) {
      writer.z0("id")
      ka.c_2.a.b(writer, customScalarAdapters, value.id)
      writer.z0("identifier")
      ka.c_2.b.b(writer, customScalarAdapters, value.identifier)
      writer.z0("isCompleted")
      ka.c_2.i.b(writer, customScalarAdapters, value.isCompleted)
      writer.z0("isBookmarked")
      ka.c_2.i.b(writer, customScalarAdapters, value.isBookmarked)
      writer.z0("releaseDate")
      ka.c_2.f.b(writer, customScalarAdapters, value.releaseDate)
      writer.z0("signedVideoURL")
      ka.c_2.a.b(writer, customScalarAdapters, value.signedVideoURL)
      writer.z0("workoutTitle")
      ka.c_2.f.b(writer, customScalarAdapters, value.workoutTitle)
      writer.z0("duration")
      ka.c_2.b.b(writer, customScalarAdapters, value.duration)
      writer.z0("workoutImage")
      ka.c_2.b(ka.c_2.c(UrlOnlyAdapter, false)).b(writer, customScalarAdapters, value.workoutImage)
      writer.z0("description")
      ka.c_2.f.b(writer, customScalarAdapters, value.description)
      writer.z0("trainer")
      ka.c_2.b(ka.c_2.c(PersonNameAdapter2, false)).b(writer, customScalarAdapters, value.trainer)
      writer.z0("numberOfRounds")
      ka.c_2.h.b(writer, customScalarAdapters, value.numberOfRounds)
      writer.z0("trackers")
      ka.c_2.i.b(writer, customScalarAdapters, value.trackers)
      writer.z0("workoutType")
      // workoutType is the only field written without an adapter: its rawValue goes to writer.J
      // directly.
      writer.J(value.workoutType.rawValue)
      writer.z0("comboLevel")
      // comboLevel and stance use their own adapters wrapped by ka.c_2.b, and branches 14 and 15
      // in fetch use the same wrappers.
      ka.c_2.b(GraphQlInputAdapter.ComboLevelVariant).b(writer, customScalarAdapters, value.comboLevel)
      writer.z0("stance")
      ka.c_2.b(StanceAdapter).b(writer, customScalarAdapters, value.stance)
    }

    @JvmStatic
    fun fetch(reader: oa.e_2, customScalarAdapters: ka.j): OnWorkout {
      var id: kotlin.String? = null
      // identifier and duration are both read and written with ka.c_2.b, and both are required in
      // the result.
      var identifier: kotlin.Int? = null
      var isCompleted: kotlin.Boolean? = null
      var isBookmarked: kotlin.Boolean? = null
      var releaseDate: kotlin.String? = null
      var signedVideoURL: kotlin.String? = null
      var workoutTitle: kotlin.String? = null
      var duration: kotlin.Int? = null
      var workoutImage: WorkoutImage? = null
      var description: kotlin.String? = null
      var trainer: Trainer3? = null
      var numberOfRounds: kotlin.Int? = null
      var trackers: kotlin.Boolean? = null
      var workoutType: EnumFive? = null
      var comboLevel: ComboLevelValue? = null
      var stance: EnumThree? = null

      // A repeated key overwrites the earlier local, so the last occurrence wins.
      while (true) {
        // When the index falls outside 0 to 15, five fields go through ?: to xx.l0_2.E with the
        // reader and the field name. The other eleven, such as trainer or stance, pass through
        // unchanged and may be null.
        when (reader.n0(WORKOUT_KEYS)) {
          0 -> {
            id = ka.c_2.a.f(reader, customScalarAdapters)
          }

          1 -> {
            identifier = ka.c_2.b.f(reader, customScalarAdapters)
          }

          2 -> {
            isCompleted = ka.c_2.i.f(reader, customScalarAdapters)
          }

          3 -> {
            isBookmarked = ka.c_2.i.f(reader, customScalarAdapters)
          }

          4 -> {
            releaseDate = ka.c_2.f.f(reader, customScalarAdapters)
          }

          5 -> {
            signedVideoURL = ka.c_2.a.f(reader, customScalarAdapters)
          }

          6 -> {
            workoutTitle = ka.c_2.f.f(reader, customScalarAdapters)
          }

          7 -> {
            duration = ka.c_2.b.f(reader, customScalarAdapters)
          }

          8 -> {
            workoutImage = ka.c_2.b(ka.c_2.c(UrlOnlyAdapter, false)).f(reader, customScalarAdapters) as WorkoutImage?
          }

          9 -> {
            description = ka.c_2.f.f(reader, customScalarAdapters)
          }

          10 -> {
            trainer = ka.c_2.b(ka.c_2.c(PersonNameAdapter2, false)).f(reader, customScalarAdapters)
          }

          11 -> {
            numberOfRounds = ka.c_2.h.f(reader, customScalarAdapters)
          }

          12 -> {
            trackers = ka.c_2.i.f(reader, customScalarAdapters)
          }

          13 -> {
            // The !! throws NullPointerException if reader.s() returns null, so this branch never
            // assigns null to workoutType.
            workoutType = EnumFive.safeValueOf(reader.s()!!)
          }

          14 -> {
            comboLevel = ka.c_2.b(GraphQlInputAdapter.ComboLevelVariant).f(reader, customScalarAdapters) as ComboLevelValue?
          }

          15 -> {
            stance = ka.c_2.b(StanceAdapter).f(reader, customScalarAdapters)
          }

          else -> return OnWorkout(
            id = id ?: xx.l0_2.E(reader, "id"),
            identifier = identifier ?: xx.l0_2.E(reader, "identifier"),
            isCompleted = isCompleted,
            isBookmarked = isBookmarked,
            releaseDate = releaseDate,
            signedVideoURL = signedVideoURL ?: xx.l0_2.E(reader, "signedVideoURL"),
            workoutTitle = workoutTitle,
            duration = duration ?: xx.l0_2.E(reader, "duration"),
            workoutImage = workoutImage,
            description = description,
            trainer = trainer,
            numberOfRounds = numberOfRounds,
            trackers = trackers,
            workoutType = workoutType ?: xx.l0_2.E(reader, "workoutType"),
            comboLevel = comboLevel,
            stance = stance
          )
        }
      }
    }
  }
}
