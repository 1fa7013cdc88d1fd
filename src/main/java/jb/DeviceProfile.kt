package jb

import app.drill2.DrillDelegate
import app.drill2.DrillEvent
import app.drill2.DrillNode
import app.drill2.EndEvent
import app.drill2.TickEvent
import app.scheduler.CalendarSyncAction
import app.scheduler.Scheduler
import drill.info.DrillSoundInfo
import kotlinx.datetime.Clock
import workout.periods.PeriodGroup

/**
 * Runs a drill in time: once started, the scheduler ticks every second, and each tick brings the
 * drill to the clock (ends the exercises whose time is up, starts the next) and plays the sounds of
 * that second. [listener] hears every event of the drill, [sounds] plays its sounds.
 */
class DeviceProfile(
    val drill: PeriodGroup,
    private val listener: (DrillEvent) -> Unit,
    private val sounds: (DrillSoundInfo) -> Unit,
) : DrillDelegate {
    private val scheduler = Scheduler()

    fun start() {
        val node = drill as DrillNode
        node.delegate = this
        node.start(Clock.System.now())
        scheduler.scheduleAfterSecond(CalendarSyncAction(this, 0))
    }

    /** The listener hears a tick before the drill's events that it brings; the drill's end stops the ticks. */
    fun dispatch(event: DrillEvent) {
        listener(event)
        if (event == TickEvent) (drill as DrillNode).tick(Clock.System.now())
        if (event == EndEvent) scheduler.cancelPending()
    }

    override fun onEvent(event: DrillEvent) = dispatch(event)

    override fun playSound(sound: DrillSoundInfo) = sounds(sound)
}
