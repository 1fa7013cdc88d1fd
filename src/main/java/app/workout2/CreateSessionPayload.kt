/*
 * Serializable request body describing a workout session to create. It carries the user, workout,
 * drill encoding and timing, optional opponent, console, bot, partner and guest details, and an
 * analytics block. Most optional fields default to null, so callers set only what a session type
 * needs. The uuid is the one mutable field.
 */
package app.workout2

import kotlinx.serialization.Serializable

@Serializable
data class CreateSessionPayload(
    val userId: Int,
    var uuid: String,
    val collectionId: Int?,
    val stackUuid: String?,
    val workoutId: Int,
    val workoutTitle: String? = null,
    val workoutDesc: String? = null,
    val opponentSessionId: Int? = null,
    val encodedDrillInfo: String,
    val isPunchTracking: Boolean,
    val localStartTime: String,
    val startTimestamp: Long,
    val isDrillWorkout: Boolean,
    val opponentType: OpponentType? = null,
    val isConsole: Boolean = false,
    val consoleId: String? = null,
    val botDifficulty: BotDifficulty? = null,
    val botSessionId: Int? = null,
    val partnerUserId: Int? = null,
    val partnerSessionUuid: String? = null,
    /**
     * Drill info for partner
     */
    val partnerEncodedDrillInfo: String? = null,

    /**
     * Drill info for guests of the app.
     */
    val guestEncodedDrillInfo: String? = null,

    val analytics: Analytics,
    /**
     * Timestamp of the latest data save event.
     */
    val saveTimestamp: Long? = null,
) {

    /**
     * Shorter constructor for a plain session: the stack, description, opponent, bot and partner
     * fields are null, isConsole is set to false even when a consoleId is passed, and
     * saveTimestamp stays null.
     */
    constructor(
        userId: Int,
        uuid: String,
        collectionId: Int?,
        workoutId: Int,
        workoutTitle: String? = null,
        encodedDrillInfo: String,
        isPunchTracking: Boolean,
        localStartTime: String,
        startTimestamp: Long,
        isDrillWorkout: Boolean,
        consoleId: String?,
        analytics: Analytics,
    ) : this(
        userId = userId,
        uuid = uuid,
        collectionId = collectionId,
        stackUuid = null,
        workoutId = workoutId,
        workoutTitle = workoutTitle,
        workoutDesc = null,
        encodedDrillInfo = encodedDrillInfo,
        isPunchTracking = isPunchTracking,
        localStartTime = localStartTime,
        startTimestamp = startTimestamp,
        isDrillWorkout = isDrillWorkout,
        opponentType = null,
        isConsole = false,
        consoleId = consoleId,
        botDifficulty = null,
        botSessionId = null,
        analytics = analytics,
    )

    companion object {
        // Shared fallback analytics block built from fixed values, with Android as the platform
        // and no hardware.
        val defaultAnalytics = Analytics(HardwareType.NONE, false, false, "noMusic", "", UserPlatform.ANDROID, -1)
    }
}
