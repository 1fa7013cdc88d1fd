package app.player

import android.content.Context
import android.view.View
import androidx.media3.exoplayer.ExoPlayer
import app.injection2.AccountSessionManager
import app.injection2.AuthSession
import xml.serial.MetricsLambda

class PlayerController(
    private val context: Context,
    private val config: AuthSession,
    private val tracker: AccountSessionManager
) {
    /**
     * Built lazily, so the metrics object is only created the first time a session starts.
     */
    private val metricsLazy = sx.b_2.F(MetricsLambda(8, this))
    private var session: pr.t_2? = null

    companion object {
        @JvmStatic
        fun startSession(controller: PlayerController, player: ExoPlayer, title: String?, videoUrl: String, videoId: Int?) {
            val params = mr.h_2()
            params.c("vtt", title)
            // A null id leaves "vid" unset rather than writing the string "null".
            val vid = videoId?.toString()
            if (vid != null) {
                params.c("vid", vid)
            }
            params.c("vsour", videoUrl)
            val lower = videoUrl.lowercase()
            // The CDN is derived from the video URL
            params.c("vdn", if (!lower.contains("mux")) "aws" else "mux")
            val eventHandler = mr.i_2()
            val metricsValue = controller.metricsLazy.value as mr.g_2
            val userPair = mr.f_2()
            userPair.c = metricsValue
            userPair.d = params
            userPair.e = eventHandler
            val envKey = controller.config.envKey
            val mode = pr.i_2.NONE
            val playbackConfig = pr.b_2()
            controller.session = pr.t_2(controller.context, envKey, userPair, player, mode, playbackConfig)
        }
    }

    /**
     * Safe to call repeatedly: with no session it only clears the field.
     */
    fun release() {
        session?.let {
            val handle = it.a
            val kProp = pr.m_2.d[0]
            val value = handle.c.a(handle, kProp)
            if (value != null) {
                handle.b.b(value, handle.a)
            }
            it.b.f()
        }
        // Cleared even when no session existed, so later density updates become no-ops.
        session = null
    }

    fun updateDisplayDensity(view: View) {
        session?.let {
            val densityTracker = it.d
            val ctx = view.context
            pr.a_2.a(ctx)
            // A view with no context or display metrics reports a density of 0.
            val value = ctx?.resources?.displayMetrics?.density ?: 0f
            densityTracker.b = value
            val prop = pr.a_2.c[0]
            densityTracker.a.b(densityTracker, view, prop)
        }
    }
}
