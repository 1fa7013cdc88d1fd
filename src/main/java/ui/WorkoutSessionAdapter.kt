/*
 * Carries one workout session record. It holds an id and workout id, a start time and drill data
 * kept as untyped values, and strike, punch and kick counts with their outputs. It also holds
 * speed, rounds, calories, progress, duration and completion, optional opponent, bot and guest
 * sessions, an optional collection id and the owner's profile. Nested parts go through
 * SessionRecordAdapter, BotIdAdapter, DrillStatsAdapter and UserProfileAdapter, each wrapped with
 * obj(false). fromJson fills one nullable local per key in whatever order the keys arrive, then
 * checks fifteen required fields before building Session3.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.GuestSession
import app.graphql.OpponentBotSession
import app.graphql.OpponentSession2
import app.graphql.Session3
import app.graphql.UserProfile3

// Writes a Session3 field by field and reads it back from the response keys below.
object WorkoutSessionAdapter : Adapter<Session3> {
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Session3,
  ) {
    // toJson writes the keys in the same order as RESPONSE_KEYS.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("workoutId")
    IntAdapter.toJson(writer, customScalarAdapters, value.workoutId)

    writer.name("startedAt")
    // AnyAdapter writes startedAt according to its runtime type, such as string, number, map or
    // list, rather than as a fixed scalar.
    AnyAdapter.toJson(writer, customScalarAdapters, value.startedAt)

    writer.name("drillData")
    // drillData uses the nullable variant, so a session without drill data writes JSON null.
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.drillData)

    writer.name("strikeCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.strikeCount)

    writer.name("punchCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.punchCount)

    writer.name("kickCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.kickCount)

    writer.name("strikeOutput")
    // The outputs, averageSpeed and progress are doubles, which DoubleAdapter writes as JSON
    // numbers.
    DoubleAdapter.toJson(writer, customScalarAdapters, value.strikeOutput)

    writer.name("punchOutput")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.punchOutput)

    writer.name("kickOutput")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.kickOutput)

    writer.name("averageSpeed")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.averageSpeed)

    writer.name("completedRounds")
    IntAdapter.toJson(writer, customScalarAdapters, value.completedRounds)

    writer.name("totalCalories")
    // totalCalories is optional, so it uses NullableIntAdapter and is left out of the required
    // checks in fromJson.
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCalories)

    writer.name("progress")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.progress)

    writer.name("duration")
    IntAdapter.toJson(writer, customScalarAdapters, value.duration)

    writer.name("isCompleted")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isCompleted)

    writer.name("opponentSession")
    // The opponent, bot and guest sessions are each optional: nullable() writes JSON null for an
    // absent one, and obj(false) writes a present one as a nested object.
    SessionRecordAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.opponentSession)

    writer.name("opponentBotSession")
    BotIdAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.opponentBotSession)

    writer.name("guestSession")
    DrillStatsAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.guestSession)

    writer.name("collectionId")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.collectionId)

    writer.name("userProfile")
    // userProfile has no nullable() wrapper and is among the required checks in fromJson.
    UserProfileAdapter.obj(false).toJson(writer, customScalarAdapters, value.userProfile)
  }

  /**
   * Reads the keys of an object the caller has already opened. Each matched index stores into its
   * local, and a repeated key overwrites the earlier value.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Session3 {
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
    // totalCalories is declared after isCompleted, though RESPONSE_KEYS puts it at index 12; the
    // when branches follow RESPONSE_KEYS, not the declaration order.
    var totalCalories: Int? = null
    var opponentSession: OpponentSession2? = null
    var opponentBotSession: OpponentBotSession? = null
    var guestSession: GuestSession? = null
    var collectionId: Int? = null
    var userProfile: UserProfile3? = null
    while (true) {
      // Each index is a position in RESPONSE_KEYS, so adding or reordering a key there means
      // renumbering these branches. For example, progress sits at 13.
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

        1 -> workoutId = IntAdapter.fromJson(reader, customScalarAdapters)

        2 -> startedAt = AnyAdapter.fromJson(reader, customScalarAdapters)

        3 -> drillData = NullableAnyAdapter.fromJson(reader, customScalarAdapters)

        4 -> strikeCount = IntAdapter.fromJson(reader, customScalarAdapters)

        5 -> punchCount = IntAdapter.fromJson(reader, customScalarAdapters)

        6 -> kickCount = IntAdapter.fromJson(reader, customScalarAdapters)

        7 -> strikeOutput = DoubleAdapter.fromJson(reader, customScalarAdapters)

        8 -> punchOutput = DoubleAdapter.fromJson(reader, customScalarAdapters)

        9 -> kickOutput = DoubleAdapter.fromJson(reader, customScalarAdapters)

        10 -> averageSpeed = DoubleAdapter.fromJson(reader, customScalarAdapters)

        11 -> completedRounds = IntAdapter.fromJson(reader, customScalarAdapters)

        // Example: a totalCalories of JSON null leaves this local null and still passes the checks
        // below.
        12 -> totalCalories = NullableIntAdapter.fromJson(reader, customScalarAdapters)

        13 -> progress = DoubleAdapter.fromJson(reader, customScalarAdapters)

        14 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)

        15 -> isCompleted = BooleanAdapter.fromJson(reader, customScalarAdapters)

        16 -> opponentSession = SessionRecordAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)

        17 -> opponentBotSession = BotIdAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)

        18 -> guestSession = DrillStatsAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)

        19 -> collectionId = NullableIntAdapter.fromJson(reader, customScalarAdapters)

        20 -> userProfile = UserProfileAdapter.obj(false).fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    // Fifteen fields are checked in this order, and the first missing one is the one reported.
    // drillData, totalCalories, opponentSession, opponentBotSession, guestSession and collectionId
    // may stay null.
    if (id == null) {
      missingField(reader, "id")
    }

    if (workoutId == null) {
      missingField(reader, "workoutId")
    }

    if (startedAt == null) {
      missingField(reader, "startedAt")
    }

    if (strikeCount == null) {
      missingField(reader, "strikeCount")
    }

    if (punchCount == null) {
      missingField(reader, "punchCount")
    }

    if (kickCount == null) {
      missingField(reader, "kickCount")
    }

    if (strikeOutput == null) {
      missingField(reader, "strikeOutput")
    }

    if (punchOutput == null) {
      missingField(reader, "punchOutput")
    }

    if (kickOutput == null) {
      missingField(reader, "kickOutput")
    }

    if (averageSpeed == null) {
      missingField(reader, "averageSpeed")
    }

    if (completedRounds == null) {
      missingField(reader, "completedRounds")
    }

    if (progress == null) {
      missingField(reader, "progress")
    }

    if (duration == null) {
      missingField(reader, "duration")
    }

    if (isCompleted == null) {
      missingField(reader, "isCompleted")
    }

    if (userProfile == null) {
      missingField(reader, "userProfile")
    }

    // Named arguments match each local to its Session3 property whatever order the locals were
    // declared in.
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
   * 21 keys; each name's position is its index in fromJson, e.g. averageSpeed is 10 and
   * userProfile is 20.
   */
  val RESPONSE_KEYS = listOf("id", "workoutId", "startedAt", "drillData", "strikeCount", "punchCount", "kickCount", "strikeOutput", "punchOutput", "kickOutput", "averageSpeed", "completedRounds", "totalCalories", "progress", "duration", "isCompleted", "opponentSession", "opponentBotSession", "guestSession", "collectionId", "userProfile")
}
