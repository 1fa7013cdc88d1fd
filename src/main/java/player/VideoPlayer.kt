/*
 * Embeds media3's PlayerView in Compose through AndroidView.
 */
package player

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import video.VideoResize

/**
 * Written new: shows [player]'s video, without controls, fitted by [resize] (media3-ui's PlayerView). Its shutter is
 * transparent: until a frame shows, what lies under it shows (the tutorial card draws its own cover).
 */
@Composable
fun VideoPlayer(modifier: Modifier, player: Player, resize: VideoResize) {
    // factory runs once when the view is made, turning off the controller and clearing the
    // shutter. update runs on every recomposition, so a new player or resize mode passed in
    // reaches the existing view.
    AndroidView(
        factory = { context -> PlayerView(context).apply { useController = false; setShutterBackgroundColor(android.graphics.Color.TRANSPARENT) } },
        modifier = modifier,
        update = { view ->
            view.player = player
            view.resizeMode = resize.mode
        },
    )
}
