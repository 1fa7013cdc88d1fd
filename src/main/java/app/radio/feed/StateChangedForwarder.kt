/*
 * Converts each SDK state change into the controller's state, which ignores repeats.
 */
package app.radio.feed

import fm.feed.android.playersdk.State
import fm.feed.android.playersdk.StateListener

class StateChangedForwarder(val controller: FeedRadioPlayer) : StateListener {
    override fun onStateChanged(state: State) {
        controller.setState(FeedRadioPlayer.toPlayerState(state))
    }
}
