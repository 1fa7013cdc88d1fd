package app.radio.feed

import fm.feed.android.playersdk.MusicQueuedListener
import fm.feed.android.playersdk.error.FeedFMError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes startup waiting once music is queued; an error only logs, so the waiting coroutine stays
 * suspended.
 */
class MusicQueuedContinuationListener(val controller: FeedRadioPlayer, val continuation: Continuation<Unit>) : MusicQueuedListener {
    override fun onMusicQueued() {
        continuation.resume(Unit)
    }

    override fun onError(error: FeedFMError) {
        controller.logger.reportException(error)
    }
}
