// Stand-in for the Mux Data SDK's Media3 player monitor (Mux Data is an outside video-analytics service
// whose SDK no registry here serves). It keeps the monitored player, its view and the view's display
// density until released, and reports nothing.
package com.mux.stats.sdk.muxstats

import android.content.Context
import android.view.View
import androidx.media3.exoplayer.ExoPlayer
import com.mux.stats.sdk.core.model.CustomerData

/** How much the monitor logs. */
enum class LogcatLevel { NONE, DEBUG, VERBOSE }

/** Extra monitoring options; none are used. */
class CustomOptions

class MuxStatsSdkMedia3(
    val context: Context,
    val envKey: String,
    val customerData: CustomerData,
    player: ExoPlayer,
    val logLevel: LogcatLevel = LogcatLevel.NONE,
    val customOptions: CustomOptions = CustomOptions(),
) {
    var player: ExoPlayer? = player
        private set
    var playerView: View? = null
        private set
    var displayDensity = 0f
        private set

    /** The view the video shows in; its display density scales the reported sizes. */
    fun setPlayerView(view: View?) {
        playerView = view
        displayDensity = view?.context?.resources?.displayMetrics?.density ?: 0f
    }

    /** Stops monitoring: the player and its view are let go. */
    fun release() {
        player = null
        playerView = null
    }
}
