/*
 * Builds the StartWorkoutRemoteRequest that launchDemoWorkout sends when a demo workout begins. It
 * is an extension on DemoViewModel so it can read the view model's radioPlayer, workoutService and
 * application. The opponent is either a guest in partner mode or an easy bot from workoutService.
 * The music is the radio's last station, and the single workout entry carries the demo navigation
 * source.
 */
package app.demo

import app.radio.feed.FeedRadioPlayer
import app.workout2.BotDifficulty
import app.util2.botAvatarUrl
import app.util2.botNameRes
import com.cynenix.remote.common.message.request.AudioBalance as MusicBalance
import com.cynenix.remote.common.message.request.MusicType
import com.cynenix.remote.common.message.request.BotLevel as OpponentDifficulty
import com.cynenix.remote.common.message.request.OpponentMode as OpponentType
import com.cynenix.remote.common.message.request.StartWorkoutRemoteRequest

suspend fun DemoViewModel.demoWorkoutCoroutine(workoutId: Int, isKickboxing: Boolean, isPartner: Boolean): StartWorkoutRemoteRequest {
    // Requires radioPlayer to be a FeedRadioPlayer, since the cast throws ClassCastException
    // otherwise.
    val musicParams = radioPlayer as FeedRadioPlayer
    suspend fun startWorkout(): StartWorkoutRemoteRequest {
        // Partner mode skips the bot lookup; when the lookup yields null, the bot's userId and
        // sessionId are sent as null.
        val fcBot = if (isPartner) null else workoutService.getWorkoutBot(
            workoutId,
            BotDifficulty.EASY,
            isKickboxing
        ).getOrNull()
        val remoteClient = StartWorkoutRemoteRequest.Opponent(
            mode = if (isPartner) OpponentType.GUEST else OpponentType.AVERAGE,
            userId = fcBot?.userId,
            sessionId = fcBot?.sessionId,
            name = if (isPartner) "Guest" else application.getString(botNameRes(BotDifficulty.EASY)),
            imageUrl = if (isPartner) null else botAvatarUrl(BotDifficulty.EASY),
            botDifficultyLevel = if (isKickboxing || !isPartner) OpponentDifficulty.EASY else null
        )
        val music = StartWorkoutRemoteRequest.Music(
            mode = MusicType.RADIO,
            balance = MusicBalance.MORE_TRAINER,
            stationId = musicParams.lastStation?.id,
            stationName = musicParams.lastStation?.name,
            null
        )
        val demoParams = StartWorkoutRemoteRequest.Workout(
            workoutId = workoutId,
            collectionId = null,
            navigationSource = "demo"
        )

        return StartWorkoutRemoteRequest(
            trainerId = if (isKickboxing) 14 else 5,
            primaryWorkoutId = workoutId,
            isPunchTracking = true,
            isDemoMode = true,
            opponent = remoteClient,
            music = music,
            workouts = listOf(demoParams),
            isKickTracking = isKickboxing
        )
    }
    return startWorkout()
}
