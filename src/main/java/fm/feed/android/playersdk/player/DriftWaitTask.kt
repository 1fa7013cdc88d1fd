package fm.feed.android.playersdk.player

import app.dispatch2.i0_2

import java.util.TimerTask

import kotlin.math.abs

/**
 * Waits out the drift correction, then starts the primary player on the main thread.
 */
internal class DriftWaitTask(private val player: ExoMixingAudioPlayer, private val driftCorrection: Long) :
    TimerTask() {

    override fun run() {
        // Posting to the front of the main queue starts playback before other queued work, after
        // the timer delay.
        player.mMainHandler.postAtFrontOfQueue {
            player.log.v("primary player waiting ${abs(driftCorrection)}ms to compensate for drift")
            player.checkAndStartNewPlayTracking(player.mPrimaryPlayer)
            (player.mPrimaryPlayer.player as i0_2).W(true)
        }
    }
}
