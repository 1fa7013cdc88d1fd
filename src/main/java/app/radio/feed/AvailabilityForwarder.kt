/*
 * Carries the SDK availability callback into a suspended startup. It records the availability on
 * the controller first, then resumes the waiting coroutine with either the player or the failure.
 */
package app.radio.feed

import app.playback.state.AvailabilityState
import fm.feed.android.playersdk.AvailabilityListener
import fm.feed.android.playersdk.FeedAudioPlayer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class AvailabilityForwarder(val controller: FeedRadioPlayer, val continuation: Continuation<FeedAudioPlayer>) : AvailabilityListener {
    override fun onPlayerAvailable(player: FeedAudioPlayer) {
        controller.setAvailability(AvailabilityState.AVAILABLE)
        continuation.resume(player)
    }

    override fun onPlayerUnavailable(e: Exception) {
        controller.setAvailability(AvailabilityState.UNAVAILABLE)
        continuation.resumeWithException(e)
    }
}
