/*
 * Converts LifetimeStats, a set of sixteen numeric and streak fields, to and from Apollo JSON.
 * toJson writes each field under its name in WORKOUT_STATS_KEYS order. fromJson collects fields in
 * any order into nullable locals and builds the result only when selectName stops returning a
 * listed index. Every field is required, so a response missing even one fails the parse through
 * missingField. The surrounding JSON object is opened by the caller, not here.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.CurrentStreak
import app.graphql.LifetimeStats
import app.graphql.LongestStreak

object WorkoutStatsAdapter : Adapter<LifetimeStats> {
  /**
   * These positions are the indices fromJson branches on, for example "avgWorkoutsPerActiveWeek"
   * at 4, "currentStreak" at 6 and "kickOutput" at 15. Reordering or inserting names shifts the
   * when branches, and the branches must be changed to match.
   */
  val WORKOUT_STATS_KEYS: List<String> = listOf(
      "calories",
      "punches",
      "rounds",
      "workouts",
      "avgWorkoutsPerActiveWeek",
      "highestOutput",
      "currentStreak",
      "longestStreak",
      "output",
      "duration",
      "highestStrikes",
      "longestStackDuration",
      "strikes",
      "kicks",
      "punchOutput",
      "kickOutput"
      )

  /**
   * Five fields (avgWorkoutsPerActiveWeek, highestOutput, output, punchOutput, kickOutput) use
   * DoubleAdapter and the other nine scalars use IntAdapter. The two streak fields are nested
   * objects. Fields are written in list order, but fromJson does not depend on that order.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LifetimeStats) {
    writer.name("calories")
    IntAdapter.toJson(writer, customScalarAdapters, value.calories)
    writer.name("punches")
    IntAdapter.toJson(writer, customScalarAdapters, value.punches)
    writer.name("rounds")
    IntAdapter.toJson(writer, customScalarAdapters, value.rounds)
    writer.name("workouts")
    IntAdapter.toJson(writer, customScalarAdapters, value.workouts)
    writer.name("avgWorkoutsPerActiveWeek")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.avgWorkoutsPerActiveWeek)
    writer.name("highestOutput")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.highestOutput)
    writer.name("currentStreak")
    // currentStreak and longestStreak use different adapters, TimeRangeAdapter and LengthAdapter.
    // Each is wrapped by obj(false) so its fields land in their own nested object, and fromJson
    // mirrors this at indices 6 and 7.
    TimeRangeAdapter.obj(false).toJson(writer, customScalarAdapters, value.currentStreak)
    writer.name("longestStreak")
    LengthAdapter.obj(false).toJson(writer, customScalarAdapters, value.longestStreak)
    writer.name("output")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.output)
    writer.name("duration")
    IntAdapter.toJson(writer, customScalarAdapters, value.duration)
    writer.name("highestStrikes")
    IntAdapter.toJson(writer, customScalarAdapters, value.highestStrikes)
    writer.name("longestStackDuration")
    IntAdapter.toJson(writer, customScalarAdapters, value.longestStackDuration)
    writer.name("strikes")
    IntAdapter.toJson(writer, customScalarAdapters, value.strikes)
    writer.name("kicks")
    IntAdapter.toJson(writer, customScalarAdapters, value.kicks)
    writer.name("punchOutput")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.punchOutput)
    writer.name("kickOutput")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.kickOutput)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LifetimeStats {
    // Every local starts null so the final ?: checks can tell an absent field from a real zero: a
    // calories value of 0 is kept, not treated as missing.
    var calories: Int? = null
    var punches: Int? = null
    var rounds: Int? = null
    var workouts: Int? = null
    var avgWorkoutsPerActiveWeek: Double? = null
    var highestOutput: Double? = null
    var currentStreak: CurrentStreak? = null
    var longestStreak: LongestStreak? = null
    var output: Double? = null
    var duration: Int? = null
    var highestStrikes: Int? = null
    var longestStackDuration: Int? = null
    var strikes: Int? = null
    var kicks: Int? = null
    var punchOutput: Double? = null
    var kickOutput: Double? = null

    // After any result outside 0 to 15, LifetimeStats is built and missingField is tried in
    // argument order. So with both "punches" and "kicks" absent, the error names punches.
    while (true) {
      // Fields may arrive in any order: "kicks" before "calories" gives 13 and then 0. A repeated
      // name overwrites the earlier value.
      when (reader.selectName(WORKOUT_STATS_KEYS)) {
        0 -> {
          calories = IntAdapter.fromJson(reader, customScalarAdapters)
        }

        1 -> {
          punches = IntAdapter.fromJson(reader, customScalarAdapters)
        }

        2 -> {
          rounds = IntAdapter.fromJson(reader, customScalarAdapters)
        }

        3 -> {
          workouts = IntAdapter.fromJson(reader, customScalarAdapters)
        }

        4 -> {
          avgWorkoutsPerActiveWeek = DoubleAdapter.fromJson(reader, customScalarAdapters)
        }

        5 -> {
          highestOutput = DoubleAdapter.fromJson(reader, customScalarAdapters)
        }

        6 -> {
          // The nested streak object is read through the same obj(false) wrapper used in toJson.
          currentStreak = TimeRangeAdapter.obj(false).fromJson(reader, customScalarAdapters)
        }

        7 -> {
          longestStreak = LengthAdapter.obj(false).fromJson(reader, customScalarAdapters)
        }

        8 -> {
          output = DoubleAdapter.fromJson(reader, customScalarAdapters)
        }

        9 -> {
          duration = IntAdapter.fromJson(reader, customScalarAdapters)
        }

        10 -> {
          highestStrikes = IntAdapter.fromJson(reader, customScalarAdapters)
        }

        11 -> {
          longestStackDuration = IntAdapter.fromJson(reader, customScalarAdapters)
        }

        12 -> {
          strikes = IntAdapter.fromJson(reader, customScalarAdapters)
        }

        13 -> {
          kicks = IntAdapter.fromJson(reader, customScalarAdapters)
        }

        14 -> {
          punchOutput = DoubleAdapter.fromJson(reader, customScalarAdapters)
        }

        15 -> {
          kickOutput = DoubleAdapter.fromJson(reader, customScalarAdapters)
        }

        else -> return LifetimeStats(
          calories = calories ?: missingField(reader, "calories"),
          punches = punches ?: missingField(reader, "punches"),
          rounds = rounds ?: missingField(reader, "rounds"),
          workouts = workouts ?: missingField(reader, "workouts"),
          avgWorkoutsPerActiveWeek = avgWorkoutsPerActiveWeek ?: missingField(reader, "avgWorkoutsPerActiveWeek"),
          highestOutput = highestOutput ?: missingField(reader, "highestOutput"),
          currentStreak = currentStreak ?: missingField(reader, "currentStreak"),
          longestStreak = longestStreak ?: missingField(reader, "longestStreak"),
          output = output ?: missingField(reader, "output"),
          duration = duration ?: missingField(reader, "duration"),
          highestStrikes = highestStrikes ?: missingField(reader, "highestStrikes"),
          longestStackDuration = longestStackDuration ?: missingField(reader, "longestStackDuration"),
          strikes = strikes ?: missingField(reader, "strikes"),
          kicks = kicks ?: missingField(reader, "kicks"),
          punchOutput = punchOutput ?: missingField(reader, "punchOutput"),
          kickOutput = kickOutput ?: missingField(reader, "kickOutput")
        )
      }
    }
  }
}
