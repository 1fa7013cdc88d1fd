/*
 * Carries what a live workout session starts from: the primary user, the stack identifier, the
 * workouts to run, and flags for opponent, trackers, demo and music mode. It can be encoded by
 * kotlinx.serialization. Only the user id and name, stackUuid, primaryWorkoutId, workouts and
 * userPlatform lack defaults.
 */
package app.workout2

import kotlinx.serialization.Serializable

/**
 * workoutIds defaults to the ids of workouts in order, e.g. workouts with ids 3 and 7 give [3, 7];
 * an explicitly passed list is kept even if it disagrees.
 */
@Serializable
data class LiveWorkoutParams(
    val primaryUserId: Int,
    val primaryUserName: String,
    val primaryUserImageUrl: String? = null,
    val primaryUserAge: Int? = null,
    val stackUuid: String,
    val primaryWorkoutId: Int,
    val workouts: List<LiveWorkoutWorkout>,
    val workoutIds: List<Int> = workouts.map { it.workoutId },
    val skipIntro: Boolean = false,
    val opponent: Opponent? = null,
    val isGen1Trackers: Boolean = false,
    val showPostWorkout: Boolean = false,
    val isBrideLixInStack: Boolean = true,
    val hasPunchTrackingWorkout: Boolean = false,
    val hasKickTrackingWorkout: Boolean = false,
    val isNoHardwareMode: Boolean = false,
    val isDemoMode: Boolean = false,
    val musicSource: String = "noMusic",
    val userPlatform: UserPlatform,
    val trainerId: Int? = null,
    val punchChallengeParams: PunchChallengeParams? = null,
) {
    // Always sets userPlatform to ANDROID and rebuilds workoutIds from workouts; skipIntro,
    // showPostWorkout, isDemoMode and punchChallengeParams keep their defaults.
    constructor(
        primaryUserId: Int,
        primaryUserName: String,
        primaryUserImageUrl: String?,
        primaryUserAge: Int?,
        stackUuid: String,
        primaryWorkoutId: Int,
        workouts: List<LiveWorkoutWorkout>,
        opponent: Opponent?,
        isGen1Trackers: Boolean,
        hasPunchTrackingWorkout: Boolean = false,
        hasKickTrackingWorkout: Boolean = false,
        isNoHardwareMode: Boolean,
        musicSource: String,
        trainerId: Int?,
    ) : this(
        primaryUserId = primaryUserId,
        primaryUserName = primaryUserName,
        primaryUserImageUrl = primaryUserImageUrl,
        primaryUserAge = primaryUserAge,
        stackUuid = stackUuid,
        primaryWorkoutId = primaryWorkoutId,
        workouts = workouts,
        workoutIds = workouts.map { it.workoutId },
        opponent = opponent,
        isGen1Trackers = isGen1Trackers,
        hasPunchTrackingWorkout = hasPunchTrackingWorkout,
        hasKickTrackingWorkout = hasKickTrackingWorkout,
        isNoHardwareMode = isNoHardwareMode,
        musicSource = musicSource,
        userPlatform = UserPlatform.ANDROID,
        trainerId = trainerId,
    )
}
