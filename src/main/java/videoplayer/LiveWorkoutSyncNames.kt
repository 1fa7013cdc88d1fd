package videoplayer

import app.adapters2.WorkoutService
import app.checks.ParamChecks
import app.injection2.AccountSessionManager
import androidx.media3.exoplayer.ExoPlayer
import app.player.PlayerController
import app.console3.ConsoleService
import app.console6.ConsoleInfo
import app.injection2.AuthSession
import app.workout.state2.SessionState
import core.SessionStateEvent
import kotlinx.coroutines.flow.StateFlow

/** The address of a workout's video (the backend's video of that id); null when it cannot be had. */
suspend fun WorkoutService.videoUrl(workoutId: Int): String? = getVideo(workoutId).getOrNull()?.videoUrl

/** Starts the player's analytics session for a video ([PlayerController.startSession]). */
operator fun PlayerController.invoke(player: ExoPlayer, title: String?, videoUrl: String, videoId: Int?) =
    PlayerController.startSession(this, player, title, videoUrl, videoId)

/** Ends the player's analytics session. */
fun PlayerController.finish() = release()

/** A failed check with its message (logged as an error). */
fun ParamChecks.requireMessage(message: String) = error(message)

/** The signed-in user's id. */
fun AccountSessionManager.userId(): Int = currentUserId()

/** The connected console's system info (the service keeps it as errorState); null until it has sent it. */
val ConsoleService.console: StateFlow<ConsoleInfo?> get() = errorState

/** The live session moved to [state]: posted on the event bus (as a SessionAppEvent) for whoever follows the session. */
fun AuthSession.switchToSession(state: SessionState) = postEvent(SessionStateEvent(state))
