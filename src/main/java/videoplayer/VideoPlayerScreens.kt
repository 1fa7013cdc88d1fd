/*
 * Shows the video player from LiveWorkoutSync's playback state: it collects that state flow and,
 * once loading is done, hosts a media3 PlayerView around the sync's ExoPlayer inside Compose. A
 * failure shows a centred message and any other state a spinner, all on black.
 */
package videoplayer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import api.LoadFailed
import app.workout2.LoadDone
import com.cynenix.android.R

/**
 * The full-screen video player (/videoPlayer/{params}), the composables that app/callbacks' restart lambdas
 * (ComposableLambda kind 6, ComposableActionLambda kind 19) call.
 */
object VideoPlayerScreens {
    /** A progress indicator until the video's address is known, then the player; a message when there is no video. */
    @Composable
    fun LiveWorkoutScreen(sync: LiveWorkoutSync) {
        // collectAsState recomposes the screen on every new state; .value reads it once per
        // composition.
        val state = sync.playbackState.collectAsState().value
        Box(Modifier.fillMaxSize().background(Color.Black)) {
            // Only LoadDone and LoadFailed have their own branches; every other state, the first
            // one included, shows the spinner.
            when (state) {
                is LoadDone -> VideoPlayerContent(sync, sync.player)
                is LoadFailed -> Text(stringResource(R.string.video_player_unavailable), Modifier.align(Alignment.Center), color = Color.White)
                else -> CircularProgressIndicator(Modifier.align(Alignment.Center), color = Color.White)
            }
        }
    }

    /** The player's view with its controls; the player's analytics read the view's display. */
    @Composable
    fun VideoPlayerContent(sync: LiveWorkoutSync, player: ExoPlayer) {
        // onRelease clears the view's player, so the detached view stops rendering it; the
        // ExoPlayer itself is not released here.
        AndroidView(
            factory = { context ->
                PlayerView(context).apply {
                    // The factory runs once per view, so the player is attached when the view is
                    // created, not on every recomposition.
                    this.player = player
                    // Runs once, right after the view has been created and given the player.
                    sync.videoPlayerAnalytics.updateDisplayDensity(this)
                }
            },
            modifier = Modifier.fillMaxSize(),
            onRelease = { it.player = null },
        )
    }
}
