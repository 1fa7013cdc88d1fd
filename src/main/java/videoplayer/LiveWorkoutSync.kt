/*
 * Resolves a video URL from the route parameters and plays it on the supplied ExoPlayer, exposing
 * load state and a playing flag as state flows. Property initializers run in declaration order
 * before init, so params, videoId and consoleId are ready when init launches playback. A
 * collectionId is played directly; otherwise a workoutId is turned into a URL through
 * workoutService. PlayerEventListener, attached in startPlayback, reads and updates this object's
 * fields, and onCleared stops and releases the player.
 */
package videoplayer

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.PlaybackStatsListener
import app.workout2.IdleState
import app.workout2.LoadDone
import api.LoadFailed
import api.LoadState
import app.checks.ParamChecks
import app.console3.ConsoleRepository
import app.injection2.AccountSessionManager
import core.AppMediator
import app.federation.FederationSessionService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json
import app.logging.BreadcrumbLogger
import app.filter.NavigationManager
import app.player.PlayerController
import app.remoteserver.RemoteServerImpl
import analytics.AnalyticsTracker
import app.adapters2.WorkoutService
import java.net.URLDecoder

class LiveWorkoutSync(
    savedStateHandle: SavedStateHandle,
    val essentialsProvider: AccountSessionManager,
    val navigationManager: NavigationManager,
    val workoutService: WorkoutService,
    val sessionService: FederationSessionService,
    val videoPlayerAnalytics: PlayerController,
    val remoteServer: RemoteServerImpl,
    val appMediator: AppMediator,
    val model: ConsoleRepository,
    val player: ExoPlayer,
    val statsListener: PlaybackStatsListener,
    val remoteErrorNotifier: ParamChecks,
    analytics: AnalyticsTracker
) : ViewModel() {
    /**
     * Stays null until the listener sees the first ready state.
     */
    var startTime: Instant? = null

    val json = Json { ignoreUnknownKeys = true }
    val errorReporter = lazy { BreadcrumbLogger }

    // The navigation argument arrives URL-encoded.
    val params = VideoPlayerRoute.paramsType.parse(
        URLDecoder.decode(savedStateHandle.get<String>("params")!!, Charsets.UTF_8.name())
    )!! as Params
    val videoId = params.collectionId
    /**
     * Read once at construction, and null when no console is present.
     */
    val consoleId = model.dataSource.console.value?.consoleWiFiMacAddress
    var source = params.title

    val playbackState = MutableStateFlow<LoadState>(IdleState.INSTANCE)
    /**
     * Set true by the listener once playback ends.
     */
    val playing = MutableStateFlow(false)

    val enabled = true

    init {
        // When both ids exist, only collectionId plays, because hasVideo stops the workout branch.
        if (videoId != null) {
            viewModelScope.launch {
                startPlayback(videoId)
            }
        }
        val hasVideo = videoId != null
        params.workoutId?.let { workoutId ->
            viewModelScope.launch {
                if (!hasVideo)
                    startPlayback(workoutService.videoUrl(workoutId))
            }
        }
    }

    fun startPlayback(url: String?) {
        if (url == null) {
            playbackState.value = LoadFailed(null)
            return
        }

        // LoadDone is set as soon as a URL exists, before the player has prepared anything.
        playbackState.value = LoadDone.INSTANCE

        with(player) {
            setMediaItem(MediaItem.fromUri(Uri.parse(url)))
            prepare()
            playWhenReady = true
            // Each call attaches another listener to the same player.
            addListener(PlayerEventListener(this@LiveWorkoutSync))
        }
        videoPlayerAnalytics(
            player, source.orEmpty(),
            url, params.workoutId
        )
    }

    override fun onCleared() {
        with(player) {
            stop()
            release()
        }
        videoPlayerAnalytics.finish()
    }
}
