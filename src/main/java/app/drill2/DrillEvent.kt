/*
 * Each event is a stateless singleton, so a delegate tells them apart by identity or type alone;
 * the drill objects raise them from their date setters, for example ExerciseStartEvent on every
 * non-null write of an exercise's start date.
 */
package app.drill2

/** What happens in a drill's run, as its [DrillDelegate] hears it. */
sealed interface DrillEvent

/** The drill's first round started. */
object StartEvent : DrillEvent

/** A round started. */
object RoundStartEvent : DrillEvent

/** An exercise of the current round started. */
object ExerciseStartEvent : DrillEvent

/** An exercise ended (its time ran out, or its strike goal was reached). */
object ExerciseEndEvent : DrillEvent

/** A round ended. */
object RoundEndEvent : DrillEvent

/** The drill's last round ended. */
object EndEvent : DrillEvent

/** The one that a running drill reports to: its events and the sounds it plays. */
interface DrillDelegate {
    /**
     * Called directly from the setter that wrote the date, so it runs before that setter returns.
     */
    fun onEvent(event: DrillEvent)
    fun playSound(sound: drill.info.DrillSoundInfo)
}

/** A second of the running drill passed. */
object TickEvent : DrillEvent

/** A second of the countdown before the drill passed. */
object CountdownTickEvent : DrillEvent
