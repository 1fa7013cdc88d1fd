/*
 * Adds the drill's coarse states and the pause, resume and state-change events to the DrillEvent
 * family, so one delegate receives them with the rest; only StatusEvent carries data.
 */
package app.drill2

/** Where a drill stands, as the live workout's screen and music read it (in this order). */
enum class DrillState { NOT_STARTED, COUNTDOWN, WARMUP, ROUND, REST, PAUSED, COOLDOWN, ENDED, COMPLETED }

/** The countdown before the drill stopped (the drill was paused before it started). */
object CountdownEvent : DrillEvent

/** The drill was paused. */
object PausedEvent : DrillEvent

/** The drill goes on after a pause. */
object ResumedEvent : DrillEvent

/** The drill's state changed to [state]. */
class StatusEvent(val state: DrillState) : DrillEvent {
    /**
     * A fixed name, the same whatever state the event carries.
     */
    val eventName: String get() = "StatusEvent"
}
