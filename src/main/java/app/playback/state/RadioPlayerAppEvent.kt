/*
 * Carries a PlayerEvent so it can travel as an AppEvent.
 */
package app.playback.state

import app.events.EdgeAdapter as AppEvent

data class RadioPlayerAppEvent(
    val event: PlayerEvent
) : AppEvent
