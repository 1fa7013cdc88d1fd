package app.radio.feed

import fm.feed.android.playersdk.MusicQueuedListener
import fm.feed.android.playersdk.error.FeedFMError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes startup waiting once music is queued; an error is logged and resumes the waiting coroutine
 * with an exception.
 */
class MusicQueuedContinuationListener(val controller: FeedRadioPlayer, val continuation: Continuation<Unit>) : MusicQueuedListener {
    override fun onMusicQueued() {
        continuation.resume(Unit)
    }

    override fun onError(error: FeedFMError) {
        controller.logger.reportException(error)
        continuation.resumeWithException(IllegalStateException(error.toString()))
    }
}
