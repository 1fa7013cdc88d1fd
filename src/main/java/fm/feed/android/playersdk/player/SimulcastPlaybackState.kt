/*
 * Lists seven simulcast playback states, from Idle through Unintialized.
 */
package fm.feed.android.playersdk.player

internal enum class SimulcastPlaybackState {
    Idle,
    Playing,
    Stalled,
    Stopped,
    Available,
    Unavailable,
    Unintialized
}
