/*
 * The two commands that the game's controls send, with no data attached.
 */
package app.events.filter

/**
 * What the tracker game's controls ask for: switch (start, restart or resume the countdown) or
 * pause.
 */
enum class GameProgressEvent {
    SWITCH,
    PAUSE,
}
