/*
 * Holds the workout screen's video and progress composables. The video is a SurfaceView handed to
 * the player once, when the view is first created. The progress bar redraws from a flow of pairs,
 * each a fraction and a time.
 */
package app.media

import android.view.SurfaceView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.video.MetronomeController
import kotlinx.coroutines.flow.StateFlow

/** The workout's video: [player]'s picture on a surface. */
@Composable
fun workoutVideo(modifier: Modifier, player: MetronomeController) {
    // Only the factory is given, so a later recomposition with another player does not move the
    // surface to it.
    AndroidView({ context -> SurfaceView(context).also { player.player().setVideoSurfaceView(it) } }, modifier)
}

/** The workout's progress (a fraction and its time), with the time when [showTime]. */
@Composable
fun progressBar(progress: StateFlow<Pair<Float, String>>, showTime: Boolean) {
    // Each new pair recomposes the bar; for example, (0.25f, "05:00") fills a quarter and shows
    // 05:00.
    val (fraction, time) = progress.collectAsState().value
    Column(Modifier.padding(horizontal = 16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // Passed as a lambda, so the fraction is read when the bar draws.
        LinearProgressIndicator(progress = { fraction }, modifier = Modifier.fillMaxWidth())
        if (showTime) Text(time, color = Color.White)
    }
}
