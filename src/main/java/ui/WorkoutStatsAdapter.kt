package ui

import app.graphql.CurrentStreak
import app.graphql.LifetimeStats
import app.graphql.LongestStreak

/**
 * Adapter for LifetimeStats; every one of the sixteen fields is required when reading.
 */
object WorkoutStatsAdapter : ka.a_2<LifetimeStats> {
  /**
   * The position of each name here is the index matched in f, so reordering or inserting a key
   * shifts every branch below and must be mirrored there.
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
   * Writes fields in the same order as WORKOUT_STATS_KEYS; counts and durations go through the Int
   * adapter, averages and outputs through the Double adapter.
   */
  override fun b(writer: oa.f_2, customScalarAdapters: ka.j, value: LifetimeStats) {
    writer.z0("calories")
    ka.c_2.b.b(writer, customScalarAdapters, value.calories)
    writer.z0("punches")
    ka.c_2.b.b(writer, customScalarAdapters, value.punches)
    writer.z0("rounds")
    ka.c_2.b.b(writer, customScalarAdapters, value.rounds)
    writer.z0("workouts")
    ka.c_2.b.b(writer, customScalarAdapters, value.workouts)
    writer.z0("avgWorkoutsPerActiveWeek")
    ka.c_2.c.b(writer, customScalarAdapters, value.avgWorkoutsPerActiveWeek)
    writer.z0("highestOutput")
    ka.c_2.c.b(writer, customScalarAdapters, value.highestOutput)
    writer.z0("currentStreak")
    // currentStreak and longestStreak are nested objects written inline by their own adapters, not
    // wrapped as nullable.
    ka.c_2.c(TimeRangeAdapter, false).b(writer, customScalarAdapters, value.currentStreak)
    writer.z0("longestStreak")
    ka.c_2.c(LengthAdapter, false).b(writer, customScalarAdapters, value.longestStreak)
    writer.z0("output")
    ka.c_2.c.b(writer, customScalarAdapters, value.output)
    writer.z0("duration")
    ka.c_2.b.b(writer, customScalarAdapters, value.duration)
    writer.z0("highestStrikes")
    ka.c_2.b.b(writer, customScalarAdapters, value.highestStrikes)
    writer.z0("longestStackDuration")
    ka.c_2.b.b(writer, customScalarAdapters, value.longestStackDuration)
    writer.z0("strikes")
    ka.c_2.b.b(writer, customScalarAdapters, value.strikes)
    writer.z0("kicks")
    ka.c_2.b.b(writer, customScalarAdapters, value.kicks)
    writer.z0("punchOutput")
    ka.c_2.c.b(writer, customScalarAdapters, value.punchOutput)
    writer.z0("kickOutput")
    ka.c_2.c.b(writer, customScalarAdapters, value.kickOutput)
  }

  /**
   * Each field starts null so that a key missing from the input can be detected after the loop.
   */
  override fun f(reader: oa.e_2, customScalarAdapters: ka.j): LifetimeStats {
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

    while (true) {
      // Keys may arrive in any order; a repeated key overwrites the earlier value, and the loop
      // only exits on an index outside 0..15.
      when (reader.n0(WORKOUT_STATS_KEYS)) {
        0 -> {
          calories = ka.c_2.b.f(reader, customScalarAdapters)
        }

        1 -> {
          punches = ka.c_2.b.f(reader, customScalarAdapters)
        }

        2 -> {
          rounds = ka.c_2.b.f(reader, customScalarAdapters)
        }

        3 -> {
          workouts = ka.c_2.b.f(reader, customScalarAdapters)
        }

        4 -> {
          avgWorkoutsPerActiveWeek = ka.c_2.c.f(reader, customScalarAdapters)
        }

        5 -> {
          highestOutput = ka.c_2.c.f(reader, customScalarAdapters)
        }

        6 -> {
          currentStreak = ka.c_2.c(TimeRangeAdapter, false).f(reader, customScalarAdapters)
        }

        7 -> {
          longestStreak = ka.c_2.c(LengthAdapter, false).f(reader, customScalarAdapters)
        }

        8 -> {
          output = ka.c_2.c.f(reader, customScalarAdapters)
        }

        9 -> {
          duration = ka.c_2.b.f(reader, customScalarAdapters)
        }

        10 -> {
          highestStrikes = ka.c_2.b.f(reader, customScalarAdapters)
        }

        11 -> {
          longestStackDuration = ka.c_2.b.f(reader, customScalarAdapters)
        }

        12 -> {
          strikes = ka.c_2.b.f(reader, customScalarAdapters)
        }

        13 -> {
          kicks = ka.c_2.b.f(reader, customScalarAdapters)
        }

        14 -> {
          punchOutput = ka.c_2.c.f(reader, customScalarAdapters)
        }

        15 -> {
          kickOutput = ka.c_2.c.f(reader, customScalarAdapters)
        }

        else -> return LifetimeStats(
          calories = calories ?: xx.l0_2.E(reader, "calories"),
          punches = punches ?: xx.l0_2.E(reader, "punches"),
          rounds = rounds ?: xx.l0_2.E(reader, "rounds"),
          workouts = workouts ?: xx.l0_2.E(reader, "workouts"),
          avgWorkoutsPerActiveWeek = avgWorkoutsPerActiveWeek ?: xx.l0_2.E(reader, "avgWorkoutsPerActiveWeek"),
          highestOutput = highestOutput ?: xx.l0_2.E(reader, "highestOutput"),
          currentStreak = currentStreak ?: xx.l0_2.E(reader, "currentStreak"),
          longestStreak = longestStreak ?: xx.l0_2.E(reader, "longestStreak"),
          output = output ?: xx.l0_2.E(reader, "output"),
          duration = duration ?: xx.l0_2.E(reader, "duration"),
          highestStrikes = highestStrikes ?: xx.l0_2.E(reader, "highestStrikes"),
          longestStackDuration = longestStackDuration ?: xx.l0_2.E(reader, "longestStackDuration"),
          strikes = strikes ?: xx.l0_2.E(reader, "strikes"),
          kicks = kicks ?: xx.l0_2.E(reader, "kicks"),
          punchOutput = punchOutput ?: xx.l0_2.E(reader, "punchOutput"),
          kickOutput = kickOutput ?: xx.l0_2.E(reader, "kickOutput")
        )
      }
    }
  }
}
