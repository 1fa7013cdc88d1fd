/*
 * Holds one Media3 ExoPlayer for the live screens and builds it lazily. Both player and load go
 * through player(), so whichever runs first creates the player and adds its single error listener.
 * load replaces the error callback, sets the media item and prepares the player. release frees the
 * player and clears the reference, so the next call builds a fresh one.
 */
package app.network.bandwidth

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/**
 * The live screens' video player: one Media3 player, made on first use, that loads a video by its
 * address and plays it. [isActive] is true while a video is loaded and not released.
 */
class VideoPlayerHolder(private val context: Context) {
    private var exoPlayer: ExoPlayer? = null
    /**
     * Only the latest load's callback is kept; errors reach whoever loaded last.
     */
    private var onError: ((Throwable, Boolean) -> Unit)? = null

    /**
     * Reading this builds the player if none exists yet.
     */
    val player: Player
        get() = player()

    var isActive: Boolean = false
        private set

    /**
     * The listener is added once, when the player is built, and calls whatever onError holds at
     * the moment an error occurs.
     */
    fun player(): Player = exoPlayer ?: ExoPlayer.Builder(context).build().also {
        it.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                // A playback error stops the player, so the second argument is always true here.
                onError?.invoke(error, true)
            }
        })
        exoPlayer = it
    }

    /**
     * Loads [url] (an HLS stream when [isHls]); [onError] hears the player's errors, [onLoaded]
     * runs once the video is prepared.
     */
    fun load(
        url: String,
        isHls: Boolean = false,
        onError: ((Throwable, Boolean) -> Unit)? = null,
        onLoaded: () -> Unit = {},
    ) {
        // A load without a callback clears any earlier one.
        this.onError = onError
        val item = MediaItem.Builder().setUri(url)
        // The M3U8 MIME type tells the player to treat the address as HLS even when the address
        // does not say so.
        if (isHls) {
            item.setMimeType(MimeTypes.APPLICATION_M3U8)
        }
        val player = player()
        player.setMediaItem(item.build())
        player.prepare()
        isActive = true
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
        // For example, a position of 30 000 ms in a 120 000 ms video gives 0.25; an unset duration
        // is not positive, so the early return gives 0.
        return (player.currentPosition.toFloat() / duration).coerceIn(0f, 1f)
    }

    fun release() {
        isActive = false
        exoPlayer?.release()
        // Clearing the reference makes the next player() call build a new player with a new
        // listener.
        exoPlayer = null
    }
}
