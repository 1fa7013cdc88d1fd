/*
 * When the SDK queues music, passes the player's current play to the controller as a song; queue
 * errors are only reported.
 */
package app.radio.feed

import fm.feed.android.playersdk.MusicQueuedListener
import fm.feed.android.playersdk.error.FeedFMError

class MusicQueuedForwarder(val controller: FeedRadioPlayer) : MusicQueuedListener {
    override fun onMusicQueued() {
        controller.updateSong(controller.player?.currentPlay?.let { FeedSong(it) })
    }

    override fun onError(error: FeedFMError) {
        controller.logger.reportException(error)
    }
}
