/*
 * Gives the session details code its own names for members of other types. Each extension forwards
 * to one member or call and stores nothing, so every read reflects the underlying object at that
 * moment. A few of them compute something. The default strike goal sums only working rounds. The
 * review check asks after two five-star workouts, with no review yet and fewer than three
 * dismissals; a third dismissal stops it. The time helpers convert using the device's default
 * zone.
 */
package app.sessiondetail

import android.os.Handler
import app.adapters2.WorkoutService
import app.drill2.DrillNode
import app.drill2.DrillRound
import app.drill2.TimedValue
import app.events.EdgeAdapter
import app.events.EventDispatcher
import app.filter.LifecycleListener
import app.filter.NavigationManager
import app.injection2.AccountSessionManager
import app.ratings.RatingPromptStorage
import app.session.Workout
import app.workout.state.SessionInfo
import app.workout2.BotDifficulty as BotLevel
import app.workout2.FcBotNew
import app.workout2.RoundStats2
import app.workout2.AsyncUiStateData
import com.cynenix.base.model.OpponentSession
import com.cynenix.base.model.UserPublicProfile
import com.cynenix.base.model.UserSession
import com.cynenix.base.model.user.UserProfile
import drill.info.DrillInfo
import kotlinx.datetime.toKotlinInstant
import util.DateTimeUtil
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date

// The session details view model's names for members that stand under other names (joined here, as README
// "Session details" says).

/** The signed-in user as the results show them: name, gender, picture. */
internal val AccountSessionManager.userPublicProfile: UserPublicProfile
    get() = UserPublicProfile(userProfile.id, userProfile.userName, userProfile.gender, userProfile.smallImageUrl, userProfile.mediumImageUrl)

internal val FcBotNew.avatarUrl: String get() = imageUrl

internal val UserProfile.birthDate: LocalDate? get() = dateOfBirth

internal val OpponentSession.botLevel: BotLevel? get() = botDifficulty

/** The session's total output: the strike output (punches and kicks). */
internal val UserSession.output: Float get() = totalStrikeOutput
/**
 * Reads the same field as the user session's output, so user and opponent outputs compare on one
 * measure.
 */
internal val OpponentSession.output: Float get() = totalStrikeOutput
internal val UserSession.calories: Int? get() = totalCalories

// A session's stats rows, in the order UserStatsUiState takes them: the strikes, punches and kicks thrown, the
// strike, punch and kick output, the best speed, the rounds completed and the calories (RoundStats2's getters
// as UserSession implements them).
internal val RoundStats2.strikeOutput: Int get() = kicks
/**
 * Each of these names reads the differently named RoundStats2 getter on its right. The value a
 * stats row shows follows that getter, not the name.
 */
internal val RoundStats2.strikesThrown: Int get() = rounds
internal val RoundStats2.punchesThrown: Int get() = punches
internal val RoundStats2.averagePower: Float get() = intensity
internal val RoundStats2.averageSpeed: Float get() = output
internal val RoundStats2.averageIntensity: Float get() = power
internal val RoundStats2.maxSpeed: Float get() = speed
internal val RoundStats2.roundsCompleted: Int get() = strikes
internal val RoundStats2.calories: Int? get() = bestStreak

/** The heart rate readings of the drill: the second of each and its beats per minute. */
internal val DrillInfo.heartRateSamples: List<TimedValue> get() = heartRateReadings
internal val TimedValue.timestamp: Int get() = seconds
internal val TimedValue.heartRate: Short get() = code

/** The drill's own strike goal, if it sets one. */
internal val DrillInfo.strikeGoal: Int? get() = _punch_count ?: _reps

/** Without one, the goals of its working rounds together (a round without its own goal, its exercises' goals). */
internal val DrillInfo.defaultStrikeGoal: Int
    get() = rounds.filter { !it.isWarmup && !it.isCooldown }
        .sumOf { round -> round._punch_count ?: round._reps ?: round.exercises.sumOf { it._punch_count ?: it._reps ?: 0 } }

/**
 * A round with no strike limit counts as a goal of 0.
 */
internal val DrillRound.strikeGoal: Int get() = strikeLimit ?: 0
/**
 * Counts every strike recorded in the round. A round with no strikes gives 0, not null.
 */
internal val DrillRound.strikesThrown: Int? get() = strikes.size
/** The round's set time, when it has one. */
internal val DrillRound.activeDuration: Double? get() = info.time

/**
 * Counts the rounds that are neither warmup nor cooldown: warmup, three rounds and a cooldown give
 * 3. These are the same rounds that defaultStrikeGoal sums.
 */
internal fun DrillNode.workoutRoundCount(): Int = rounds.count { !it.info.isWarmup && !it.info.isCooldown }

/** Seconds into the drill at [time], or null when the drill was not running then. */
internal fun DrillNode.elapsedSecondsAt(time: LocalDateTime): Double? =
    getElapsedAt(time.atZone(ZoneId.systemDefault()).toInstant().toKotlinInstant())

/**
 * Reads the Date's instant in the device's current zone, the same zone elapsedSecondsAt uses to
 * convert back. A zone change between the two calls shifts the result.
 */
internal fun DateTimeUtil.toLocalDateTime(date: Date): LocalDateTime = LocalDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault())

/**
 * Passes downloadWorkout's Result through unchanged, so success and failure reach the caller
 * exactly as the service reports them.
 */
internal suspend fun WorkoutService.getWorkout(workoutId: Int): Result<Workout> = downloadWorkout(workoutId)

/** Restarting fetches the workout again, to start it from its details. */
internal suspend fun WorkoutService.restartWorkout(info: SessionInfo): Result<Workout> = downloadWorkout(info.workoutId)

/**
 * Ask for a store review after two workouts rated five stars, unless the user has reviewed or turned the prompt
 * down three times (the first commit's SessionStateCollector.java, out, checks these counts so).
 */
internal fun RatingPromptStorage.shouldRequestReview(): Boolean =
    !reviewedState.value && fiveStarWorkoutCount.value >= 2 && dismissalCount.value < 3

/** A session was rated (written new: the event the view model posts on the app's event bus). */
data class SessionRatedEvent(val sessionId: Int) : EdgeAdapter

/**
 * Each call builds a new SessionRatedEvent and posts it, so rating the same session twice posts
 * two events.
 */
internal fun EventDispatcher.publishSessionRated(sessionId: Int) = dispatch(SessionRatedEvent(sessionId))

/** The routes on the navigation back stack, oldest first. */
internal val NavigationManager.backStack: List<String>
    get() = navController?.currentBackStack?.value?.mapNotNull { it.destination.route } ?: emptyList()

internal val NavigationManager.handler: Handler get() = mainHandler

/** Going back is the manager's runOnMain (README "Navigation and screens"). */
internal fun NavigationManager.popBackStack(action: LifecycleListener?) = runOnMain(action)

internal fun NavigationManager.showBottomSheet(content: @androidx.compose.runtime.Composable () -> Unit) = complete(content)

internal fun NavigationManager.dismiss() = clearPending()

/**
 * Reads data on every access; nothing here waits for or checks a loading state.
 */
internal val <T> AsyncUiStateData<T>.value: T get() = data
