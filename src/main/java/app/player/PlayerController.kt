/*
 * Attaches Mux analytics monitoring to an ExoPlayer playback. startSession builds the viewer,
 * video and view data, creates a MuxStatsSdkMedia3 monitor for the player and stores it on the
 * controller. release and updateDisplayDensity both act on that stored monitor and do nothing when
 * none is held. The viewer data is built once per controller and reused by every later session.
 */
package app.player

import android.content.Context
import android.view.View
import androidx.media3.exoplayer.ExoPlayer
import app.injection2.AccountSessionManager
import app.injection2.AuthSession
import com.mux.stats.sdk.core.model.CustomerData
import com.mux.stats.sdk.core.model.CustomerPlayerData
import com.mux.stats.sdk.core.model.CustomerVideoData
import com.mux.stats.sdk.core.model.CustomerViewData
import com.mux.stats.sdk.muxstats.CustomOptions
import com.mux.stats.sdk.muxstats.LogcatLevel
import com.mux.stats.sdk.muxstats.MuxStatsSdkMedia3

class PlayerController(
    private val context: Context,
    private val config: AuthSession,
    private val tracker: AccountSessionManager
) {
    /**
     * The viewer id is read from the tracker on the first startSession call and cached for the
     * life of the controller, so a later user change does not reach sessions started afterwards.
     */
    private val metricsLazy = lazy { CustomerPlayerData().apply { viewerUserId = tracker.currentUserId().toString() } }
    /**
     * Null until startSession runs, and null again after release.
     */
    private var session: MuxStatsSdkMedia3? = null

    companion object {
        /**
         * Static so that Java callers can call it through the class; the monitor it creates
         * replaces whatever the controller held before.
         */
        @JvmStatic
        fun startSession(controller: PlayerController, player: ExoPlayer, title: String?, videoUrl: String, videoId: Int?) {
            val params = CustomerVideoData()
            params.videoTitle = title
            // A null videoId leaves videoId unset on the video data rather than setting it to the
            // text "null".
            val vid = videoId?.toString()
            if (vid != null) {
                params.videoId = vid
            }
            params.videoSourceUrl = videoUrl
            val lower = videoUrl.lowercase()
            // The CDN is derived from the video URL
            params.videoCdn = if (!lower.contains("mux")) "aws" else "mux"
            val eventHandler = CustomerViewData()
            val metricsValue = controller.metricsLazy.value
            val userPair = CustomerData(metricsValue, params, eventHandler)
            val envKey = controller.config.envKey
            // Stops the monitor from writing to logcat.
            val mode = LogcatLevel.NONE
            val playbackConfig = CustomOptions()
            controller.session = MuxStatsSdkMedia3(controller.context, envKey, userPair, player, mode, playbackConfig)
        }
    }

    /**
     * Because the reference is cleared, a second call finds nothing to release and does nothing.
     */
    fun release() {
        session?.release()
        session = null
    }

    fun updateDisplayDensity(view: View) {
        // The monitor reads the view's display density; a view with no context or display metrics
        // reports a density of 0.
        session?.setPlayerView(view)
    }
}
