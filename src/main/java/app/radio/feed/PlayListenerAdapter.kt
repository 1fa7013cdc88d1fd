/*
 * Passes SDK playback callbacks to the controller. Play starts and progress ticks become song
 * updates, errors are reported and passed to ParamChecks.error, and skip changes are ignored.
 */
package app.radio.feed

import app.checks.ParamChecks
import fm.feed.android.playersdk.PlayListener
import fm.feed.android.playersdk.error.FeedFMError
import fm.feed.android.playersdk.models.Play

class PlayListenerAdapter(val controller: FeedRadioPlayer) : PlayListener {
    override fun onSkipStatusChanged(skipAllowed: Boolean) {}

    override fun onPlayerError(error: FeedFMError) {
        controller.logger.reportException(error)

        ParamChecks.error(message = "Radio playback failed: ${error.message}")
    }

    override fun onPlayStarted(play: Play?) {
        controller.updateSong(play?.let { FeedSong(it) })
    }

    /**
     * Fires repeatedly, and updateSong drops the update unless the track changed.
     */
    override fun onProgressUpdate(play: Play, elapsed: Float, remaining: Float) {
        controller.updateSong(FeedSong(play))
    }
}
