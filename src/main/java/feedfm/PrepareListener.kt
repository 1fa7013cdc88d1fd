/*
 * Bridges the radio player's prepare callback to a suspended coroutine: onPrepared resumes the
 * waiting continuation with Unit.
 */
package feedfm

import app.radio.feed.FeedRadioPlayer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Resumes the music settings' startup once the radio player has prepared its station. */
class PrepareListener(
    val player: FeedRadioPlayer,
    private val continuation: Continuation<Unit>,
) : fm.feed.android.playersdk.PrepareListener {
    override fun onPrepared() {
        continuation.resume(Unit)
    }
}
