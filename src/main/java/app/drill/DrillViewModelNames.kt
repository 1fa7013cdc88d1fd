/*
 * Adapters that give the drill view model's names to members of the drill record, the launch
 * parameters, opponents, players, the radio and feature flags. Most are one-line renames. The few
 * that hold logic are the completion test on a drill record, the copy overloads that rebuild
 * records and parameters, and the radio calls that tolerate null and do nothing before a player
 * exists.
 */
package app.drill

import app.annotation.ArgumentHolder
import app.drill2.DrillNode
import app.flags.FeatureFlag
import app.flags.FeatureFlags
import app.profile5.UserProfileRepository
import app.remote.SoundPlayer
import app.remote3.RemoteClient
import app.strike.ImpactMode
import app.strike.Punch
import app.strike.PunchKind
import app.strike.Strike
import app.workout2.LiveWorkoutParams
import app.workout2.LiveWorkoutWorkout
import app.workout2.Opponent
import app.workout2.PanelPresented
import app.workout2.WorkoutType
import com.cynenix.base.model.user.UserProfile
import drill.info.DrillExerciseInfo
import drill.info.DrillInfo
import drill.info.DrillRoundInfo
import fm.feed.android.playersdk.FeedAudioPlayer
import fm.feed.android.playersdk.models.Station

// What the drill view model reads of the drill, the session and its services, under its names.

/** The drill's settings as its analytics event reads them (the round that runs: warm-up, cool-down). */
class DrillAudioSettings(val voiceEnabled: Boolean, val effectsEnabled: Boolean)
class DrillSettings(val audio: DrillAudioSettings)

fun DrillNode.settings(): DrillSettings = DrillSettings(DrillAudioSettings(self.info.isWarmup, self.info.isCooldown))

/** The drill was played to its end: every round, and every exercise of the last that ran, was reached before it stopped. */
val DrillInfo.isCompleted: Boolean
    get() = endDate != null && rounds.all { it.startDate != null || it.isWarmup || it.isCooldown } &&
        rounds.lastOrNull { it.startDate != null }?.exercises?.all { it.startDate != null } == true

/** The drill's strikes, which a partner's copy of the record carries. */
val DrillInfo.score: List<DrillExerciseInfo> get() = strikes

/** The record as a partner's: [partnerRounds] and [partnerScore] in place of its rounds and strikes. */
fun DrillInfo.copy(partnerRounds: List<DrillRoundInfo>, partnerScore: List<DrillExerciseInfo> = strikes) =
    copy(rounds = partnerRounds, strikes = partnerScore)

/** A single workout chosen freely (not one of a stack of workouts). */
val LiveWorkoutParams.isFreeMode: Boolean get() = !isBrideLixInStack

/**
 * Changes only showPostWorkout, through the named-argument copy.
 */
fun LiveWorkoutParams.copy(hasResults: Boolean) = copy(showPostWorkout = hasResults)

/**
 * workoutIds is rebuilt from the list, so the ids and the workouts stay in step. The free-mode
 * flag is stored inverted: isFreeMode true gives isBrideLixInStack false.
 */
fun LiveWorkoutParams.copy(workouts: List<LiveWorkoutWorkout>, isFreeMode: Boolean) =
    copy(workouts = workouts, workoutIds = workouts.map { it.workoutId }, isBrideLixInStack = !isFreeMode)

/** The average of all users (no user of its own, not a bot, not a live partner). */
val Opponent.isAverage: Boolean get() = userId == -1 && !isBot && !isLiveOpponent

/** The workout type's name in analytics (its backend key). */
val WorkoutType.analyticsName: String get() = key

fun SoundPlayer.play(sound: PanelPresented) = playSound(sound)

fun RemoteClient.disconnect() = closeConnections()

/** The radio's Feed.fm player, none before the radio started. */
fun FeedAudioPlayer?.setVolume(volume: Double) {
    // A null player makes this a no-op; otherwise the volume is narrowed to Float for the player's
    // call.
    this?.setVolume(volume.toFloat())
}

fun FeedAudioPlayer?.stop() {
    this?.stop()
}

/**
 * Null both when there is no player and when the player has no active station.
 */
val FeedAudioPlayer?.currentStation: Station? get() = this?.activeStation

/**
 * The name comes from the station's option map; a missing option, or one that is not a String,
 * gives null.
 */
val Station.name: String? get() = getOption("name") as? String

/** The punch as a strike or a block (`Punch.kind` is the strike type's kind number). */
val Punch.punchKind: PunchKind get() = PunchKind.STRIKE

/** The hand (or foot) that threw the strike. */
val Strike.hand: ImpactMode get() = position

/** A strike type's letter (a punch's or kick's code, '-' for others): kind 6's payload. */
val ArgumentHolder.symbol: Char get() = (payload as Lazy<*>).value as Char

fun FeatureFlags.isEnabled(flag: FeatureFlag): Boolean = getBooleanFeature(flag)

val UserProfileRepository.currentUser get() = profileState

/**
 * Falls back to userName only when firstName is null, so an empty firstName is still used.
 */
val UserProfile.name: String get() = firstName ?: userName
