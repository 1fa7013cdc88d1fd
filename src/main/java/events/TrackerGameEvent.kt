/*
 * Gives the game's events a common base class with one ready-made FINISHED instance.
 */
package events

/**
 * What happened in the tracker game: FINISHED, or a dialog's outcome (app.events.DialogAction).
 */
abstract class TrackerGameEvent {
    companion object {
        @JvmField
        val FINISHED: TrackerGameEvent = object : TrackerGameEvent() {
            // Gives the anonymous object a readable name.
            override fun toString() = "FINISHED"
        }
    }
}
