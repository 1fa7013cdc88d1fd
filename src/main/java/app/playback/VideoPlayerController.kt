package app.playback

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer

/**
 * Plays one video stream with Media3's ExoPlayer: prepare builds the player and loads the URL,
 * release frees it. exoPlayer is null before prepare and after release.
 */
class VideoPlayerController {
    var exoPlayer: ExoPlayer? = null
        private set

    fun prepare(context: Context, url: String, playWhenReady: Boolean) {
        val player = exoPlayer ?: ExoPlayer.Builder(context).build().also { exoPlayer = it }
        player.setMediaItem(MediaItem.fromUri(url))
        player.prepare()
        player.playWhenReady = playWhenReady
    }

    fun release() {
        exoPlayer?.release()
        exoPlayer = null
    }
}
