/*
 * Read-only renames of launch-parameter, workout and opponent fields into the names the drill view
 * model reads. None of them computes or stores anything, so each reflects its field's current
 * value.
 */
package app.drill

import app.workout2.BotDifficulty
import app.workout2.LiveWorkoutParams
import app.workout2.LiveWorkoutWorkout
import app.workout2.Opponent
import app.workout2.UserPlatform

// The launch parameters under the names that the drill view model reads them.

val LiveWorkoutParams.userId: Int get() = primaryUserId

/** The user's player card: name and picture. */
val LiveWorkoutParams.title: String get() = primaryUserName
/**
 * subtitle holds the picture's URL, not text, and is nullable like its source.
 */
val LiveWorkoutParams.subtitle: String? get() = primaryUserImageUrl

val LiveWorkoutParams.isGen1: Boolean get() = isGen1Trackers
val LiveWorkoutParams.noHardware: Boolean get() = isNoHardwareMode
val LiveWorkoutParams.isDemo: Boolean get() = isDemoMode
val LiveWorkoutParams.programId: String get() = stackUuid

/** The music source, as the session's analytics send it. */
val LiveWorkoutParams.platform: String get() = musicSource
val LiveWorkoutParams.category: UserPlatform get() = userPlatform

/** The summary follows the workout. */
val LiveWorkoutParams.hasResults: Boolean get() = showPostWorkout

val LiveWorkoutWorkout.id: Int get() = workoutId
val LiveWorkoutWorkout.variant: Int? get() = collectionId
/**
 * name holds the navigation source, not the workout's title.
 */
val LiveWorkoutWorkout.name: String get() = navigationSource
val LiveWorkoutWorkout.level: Int get() = stackPosition

/**
 * As on the user's card, an opponent's subtitle is its image URL.
 */
val Opponent.subtitle: String? get() = imageUrl

/** A partner who trains live beside the user. */
val Opponent.isPartner: Boolean get() = isLiveOpponent

/** The opponent's session (a leaderboard's or the user's own earlier one). */
val Opponent.rank: Int get() = sessionId

/**
 * Null when the opponent has no bot difficulty level.
 */
val Opponent.bot: BotDifficulty? get() = botDifficultyLevel
