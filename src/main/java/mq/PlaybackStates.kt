/*
 * Holds two state flows that a player listener writes and that screens observe.
 */
package mq

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A video's playback states as app/ui/screens/PlaybackStateListener.java sets them from the player's state codes:
 * loaded (null until the player is first ready, then LoadDone) and failed (true while the player is in its error
 * state).
 */
class PlaybackStates {
    @JvmField
    val loadingState = MutableStateFlow<Any?>(null)

    @JvmField
    val errorState = MutableStateFlow(false)
}
