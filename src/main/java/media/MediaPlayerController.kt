package media

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/** Plays the setup screens' videos with one Media3 player, made on first use. */
class MediaPlayerController(private val context: Context) {
    private var exoPlayer: ExoPlayer? = null

    fun player(): Player = exoPlayer ?: ExoPlayer.Builder(context).build().also { exoPlayer = it }

    /** Loads [url], from [startPositionMs] when given, looping when [loop]; [onLoaded] runs once it is prepared. */
    fun load(url: String, loop: Boolean, startPositionMs: Long?, onLoaded: () -> Unit) {
        val player = player()
        player.setMediaItem(MediaItem.fromUri(url))
        player.repeatMode = if (loop) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
        if (startPositionMs != null) {
            player.seekTo(startPositionMs)
        }
        player.prepare()
        onLoaded()
    }

    fun play() {
        player().play()
    }

    /** How far the video has played, 0 to 1; 0 while its length is unknown. */
    fun progress(): Float {
        val player = exoPlayer ?: return 0f
        val duration = player.duration
        if (duration <= 0L) return 0f
        return (player.currentPosition.toFloat() / duration).coerceIn(0f, 1f)
    }

    fun release() {
        exoPlayer?.release()
        exoPlayer = null
    }
}
