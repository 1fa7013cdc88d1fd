/*
 * Wraps one ExoPlayer that is created lazily. prepare reuses the existing player or builds one,
 * sets the URL and prepares it. release frees the player, and a prepare after release builds a
 * fresh one.
 */
package app.playback

import android.content.Context
import android.util.Log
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
        // A second prepare replaces the media item on the same player rather than building
        // another.
        val player = exoPlayer ?: ExoPlayer.Builder(context).build().also { exoPlayer = it }
        try {
            player.setMediaItem(MediaItem.fromUri(url))
        } catch (e: IllegalStateException) {
            // ExoPlayer has no media source for this kind of stream in the build (an HLS .m3u8
            // needs media3-exoplayer-hls, which no served registry has): the player stays empty
            // and its screen goes on without the video.
            Log.w("VideoPlayerController", "cannot play $url", e)
            // This returns before prepare, so playWhenReady is never set for a URL that cannot be
            // played.
            return
        }
        player.prepare()
        player.playWhenReady = playWhenReady
    }

    fun release() {
        exoPlayer?.release()
        exoPlayer = null
    }
}
