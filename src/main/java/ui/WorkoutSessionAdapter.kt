package ui

import app.graphql.GuestSession
import app.graphql.OpponentBotSession
import app.graphql.OpponentSession2
import app.graphql.Session3
import app.graphql.UserProfile3

// Writes a Session3 field by field and reads it back from the response keys below.
object WorkoutSessionAdapter : ka.a_2<Session3> {
  override fun b(
    writer: oa.f_2,
    customScalarAdapters: ka.j,
    value: Session3,
  ) {
    // Each key is written before its value; the reader matches keys by name, so write order need
    // not follow RESPONSE_KEYS.
    writer.z0("id")
    ka.c_2.a.b(writer, customScalarAdapters, value.id)

    writer.z0("workoutId")
    ka.c_2.b.b(writer, customScalarAdapters, value.workoutId)

    writer.z0("startedAt")
    ka.c_2.e.b(writer, customScalarAdapters, value.startedAt)

    writer.z0("drillData")
    ka.c_2.j.b(writer, customScalarAdapters, value.drillData)

    writer.z0("strikeCount")
    ka.c_2.b.b(writer, customScalarAdapters, value.strikeCount)

    writer.z0("punchCount")
    ka.c_2.b.b(writer, customScalarAdapters, value.punchCount)

    writer.z0("kickCount")
    ka.c_2.b.b(writer, customScalarAdapters, value.kickCount)

    writer.z0("strikeOutput")
    ka.c_2.c.b(writer, customScalarAdapters, value.strikeOutput)

    writer.z0("punchOutput")
    ka.c_2.c.b(writer, customScalarAdapters, value.punchOutput)

    writer.z0("kickOutput")
    ka.c_2.c.b(writer, customScalarAdapters, value.kickOutput)

    writer.z0("averageSpeed")
    ka.c_2.c.b(writer, customScalarAdapters, value.averageSpeed)

    writer.z0("completedRounds")
    ka.c_2.b.b(writer, customScalarAdapters, value.completedRounds)

    writer.z0("totalCalories")
    ka.c_2.h.b(writer, customScalarAdapters, value.totalCalories)

    writer.z0("progress")
    ka.c_2.c.b(writer, customScalarAdapters, value.progress)

    writer.z0("duration")
    ka.c_2.b.b(writer, customScalarAdapters, value.duration)

    writer.z0("isCompleted")
    ka.c_2.d.b(writer, customScalarAdapters, value.isCompleted)

    writer.z0("opponentSession")
    // Nullable wrapper around the object adapter: a null opponentSession is written as null rather
    // than failing.
    ka.c_2.b(ka.c_2.c(SessionRecordAdapter, false)).b(writer, customScalarAdapters, value.opponentSession)

    writer.z0("opponentBotSession")
    ka.c_2.b(ka.c_2.c(BotIdAdapter, false)).b(writer, customScalarAdapters, value.opponentBotSession)

    writer.z0("guestSession")
    ka.c_2.b(ka.c_2.c(DrillStatsAdapter, false)).b(writer, customScalarAdapters, value.guestSession)

    writer.z0("collectionId")
    ka.c_2.h.b(writer, customScalarAdapters, value.collectionId)

    writer.z0("userProfile")
    // Not wrapped as nullable, unlike the three sessions above, so userProfile must be present.
    ka.c_2.c(UserProfileAdapter, false).b(writer, customScalarAdapters, value.userProfile)
  }

  /**
   * Reads fields in any order until a key not in RESPONSE_KEYS ends the loop; a key sent twice
   * keeps its last value.
   */
  public override fun f(reader: oa.e_2, customScalarAdapters: ka.j): Session3 {
    var id: String? = null
    var workoutId: Int? = null
    var startedAt: Any? = null
    var drillData: Any? = null
    var strikeCount: Int? = null
    var punchCount: Int? = null
    var kickCount: Int? = null
    var strikeOutput: Double? = null
    var punchOutput: Double? = null
    var kickOutput: Double? = null
    var averageSpeed: Double? = null
    var completedRounds: Int? = null
    var progress: Double? = null
    var duration: Int? = null
    var isCompleted: Boolean? = null
    var totalCalories: Int? = null
    var opponentSession: OpponentSession2? = null
    var opponentBotSession: OpponentBotSession? = null
    var guestSession: GuestSession? = null
    var collectionId: Int? = null
    var userProfile: UserProfile3? = null
    while (true) {
      // The index returned here is a position in RESPONSE_KEYS, so the list order and these branch
      // numbers must change together.
      when (reader.n0(RESPONSE_KEYS)) {
        0 -> id = ka.c_2.a.f(reader, customScalarAdapters)

        1 -> workoutId = ka.c_2.b.f(reader, customScalarAdapters)

        2 -> startedAt = ka.c_2.e.f(reader, customScalarAdapters)

        3 -> drillData = ka.c_2.j.f(reader, customScalarAdapters)

        4 -> strikeCount = ka.c_2.b.f(reader, customScalarAdapters)

        5 -> punchCount = ka.c_2.b.f(reader, customScalarAdapters)

        6 -> kickCount = ka.c_2.b.f(reader, customScalarAdapters)

        7 -> strikeOutput = ka.c_2.c.f(reader, customScalarAdapters)

        8 -> punchOutput = ka.c_2.c.f(reader, customScalarAdapters)

        9 -> kickOutput = ka.c_2.c.f(reader, customScalarAdapters)

        10 -> averageSpeed = ka.c_2.c.f(reader, customScalarAdapters)

        11 -> completedRounds = ka.c_2.b.f(reader, customScalarAdapters)

        12 -> totalCalories = ka.c_2.h.f(reader, customScalarAdapters)

        13 -> progress = ka.c_2.c.f(reader, customScalarAdapters)

        14 -> duration = ka.c_2.b.f(reader, customScalarAdapters)

        15 -> isCompleted = ka.c_2.d.f(reader, customScalarAdapters)

        16 -> opponentSession = ka.c_2.b(ka.c_2.c(SessionRecordAdapter, false)).f(reader, customScalarAdapters)

        17 -> opponentBotSession = ka.c_2.b(ka.c_2.c(BotIdAdapter, false)).f(reader, customScalarAdapters)

        18 -> guestSession = ka.c_2.b(ka.c_2.c(DrillStatsAdapter, false)).f(reader, customScalarAdapters)

        19 -> collectionId = ka.c_2.h.f(reader, customScalarAdapters)

        20 -> userProfile = ka.c_2.c(UserProfileAdapter, false).f(reader, customScalarAdapters)

        else -> break
      }
    }

    // Only these fields are checked; drillData, totalCalories, the three opponent and guest
    // sessions and collectionId may stay null.
    if (id == null) {
      xx.l0_2.E(reader, "id")
    }

    if (workoutId == null) {
      xx.l0_2.E(reader, "workoutId")
    }

    if (startedAt == null) {
      xx.l0_2.E(reader, "startedAt")
    }

    if (strikeCount == null) {
      xx.l0_2.E(reader, "strikeCount")
    }

    if (punchCount == null) {
      xx.l0_2.E(reader, "punchCount")
    }

    if (kickCount == null) {
      xx.l0_2.E(reader, "kickCount")
    }

    if (strikeOutput == null) {
      xx.l0_2.E(reader, "strikeOutput")
    }

    if (punchOutput == null) {
      xx.l0_2.E(reader, "punchOutput")
    }

    if (kickOutput == null) {
      xx.l0_2.E(reader, "kickOutput")
    }

    if (averageSpeed == null) {
      xx.l0_2.E(reader, "averageSpeed")
    }

    if (completedRounds == null) {
      xx.l0_2.E(reader, "completedRounds")
    }

    if (progress == null) {
      xx.l0_2.E(reader, "progress")
    }

    if (duration == null) {
      xx.l0_2.E(reader, "duration")
    }

    if (isCompleted == null) {
      xx.l0_2.E(reader, "isCompleted")
    }

    if (userProfile == null) {
      xx.l0_2.E(reader, "userProfile")
    }

    return Session3(
      id = id,
      workoutId = workoutId,
      startedAt = startedAt,
      drillData = drillData,
      strikeCount = strikeCount,
      punchCount = punchCount,
      kickCount = kickCount,
      strikeOutput = strikeOutput,
      punchOutput = punchOutput,
      kickOutput = kickOutput,
      averageSpeed = averageSpeed,
      completedRounds = completedRounds,
      progress = progress,
      duration = duration,
      isCompleted = isCompleted,
      totalCalories = totalCalories,
      opponentSession = opponentSession,
      opponentBotSession = opponentBotSession,
      guestSession = guestSession,
      collectionId = collectionId,
      userProfile = userProfile
    )
  }

  /**
   * Order differs from the constructor call: totalCalories is index 12 here but is listed after
   * isCompleted below, so match by index, not by position in the return.
   */
  val RESPONSE_KEYS = listOf("id", "workoutId", "startedAt", "drillData", "strikeCount", "punchCount", "kickCount", "strikeOutput", "punchOutput", "kickOutput", "averageSpeed", "completedRounds", "totalCalories", "progress", "duration", "isCompleted", "opponentSession", "opponentBotSession", "guestSession", "collectionId", "userProfile")
}
