package app.demo

import app.radio.feed.FeedRadioPlayer
import app.setup.BotDifficulty
import app.util2.AppUtils
import com.cynenix.remote.common.message.request.MusicBalance
import com.cynenix.remote.common.message.request.MusicType
import com.cynenix.remote.common.message.request.OpponentDifficulty
import com.cynenix.remote.common.message.request.OpponentType
import com.cynenix.remote.common.message.request.StartWorkoutRemoteRequest

suspend fun DemoViewModel.demoWorkoutCoroutine(workoutId: Int, isKickboxing: Boolean, isPartner: Boolean): StartWorkoutRemoteRequest {
    // The cast throws ClassCastException if the injected player is not a FeedRadioPlayer.
    val musicParams = radioPlayer as FeedRadioPlayer
    suspend fun startWorkout(): StartWorkoutRemoteRequest {
        // Partner demos have no bot. A failed bot fetch also gives null, and then userId and
        // userWorkoutSessionId are sent as null.
        val fcBot = if (isPartner) null else workoutService.fetchBot(
            workoutId,
            BotDifficulty.EASY,
            isKickboxing
        ).getOrNull()
        val remoteClient = StartWorkoutRemoteRequest.Opponent(
            mode = if (isPartner) OpponentType.GUEST else OpponentType.AVERAGE,
            userId = fcBot?.userId,
            userWorkoutSessionId = fcBot?.userWorkoutSessionId,
            name = if (isPartner) "Guest" else application.getString(AppUtils.botNameRes(BotDifficulty.EASY)),
            imageUrl = if (isPartner) null else AppUtils.botImageUrl(BotDifficulty.EASY),
            bot = if (isKickboxing || !isPartner) OpponentDifficulty.EASY else null
        )
        val music = StartWorkoutRemoteRequest.Music(
            type = MusicType.RADIO,
            balance = MusicBalance.MORE_TRAINER,
            id = musicParams.lastStation?.id,
            name = musicParams.lastStation?.name,
            null
        )
        val demoParams = StartWorkoutRemoteRequest.Workout(
            id = workoutId,
            parentId = null,
            blockName = "demo"
        )

        return StartWorkoutRemoteRequest(
            trainerId = if (isKickboxing) 14 else 5,
            id = workoutId,
            live = true,
            demo = true,
            opponent = remoteClient,
            music = music,
            workouts = listOf(demoParams),
            isKickbox = isKickboxing
        )
    }
    return startWorkout()
}
