/*
 * Runs a drill node on two schedulers: one ticks the running drill each second, the other counts
 * down before it starts. Each event passes through dispatch, which tells the listener first and
 * then acts on it. A tick advances the node to the clock, a countdown tick decrements the
 * countdown, and an end event cancels the drill's ticks.
 */
package jb

import app.drill2.CountdownTickEvent
import app.drill2.DrillDelegate
import app.drill2.DrillEvent
import app.drill2.DrillNode
import app.drill2.DrillState
import app.drill2.EndEvent
import app.drill2.PausedEvent
import app.drill2.ResumedEvent
import app.drill2.TickEvent
import app.scheduler.CalendarSyncAction
import app.scheduler.Scheduler
import drill.info.DrillPauseInfo
import drill.info.DrillSoundInfo
import kotlinx.datetime.Clock
import workout.periods.PeriodGroup

/**
 * Runs a drill in time: once started, the scheduler ticks every second, and each tick brings the
 * drill to the clock (ends the exercises whose time is up, starts the next) and plays the sounds of
 * that second. [listener] hears every event of the drill, [sounds] plays its sounds. Before the
 * start, a countdown ticks on its own scheduler and starts the drill when it runs out.
 */
class DeviceProfile(
    val drill: PeriodGroup,
    private val listener: (DrillEvent) -> Unit,
    private val sounds: (DrillSoundInfo) -> Unit,
    private val clock: Clock = Clock.System,
) : DrillDelegate {
    private val scheduler = Scheduler()
    private val countdownScheduler = Scheduler()

    /** The drill this controller runs (the live workout's name for it). */
    val subject: PeriodGroup get() = drill

    /** The drill's ticks and the countdown's ticks. */
    val primary: Scheduler get() = scheduler
    val secondary: Scheduler get() = countdownScheduler

    /** The state last reported to the listener. */
    var status: DrillState = DrillState.NOT_STARTED

    fun start() {
        // The drill must be a DrillNode, or the cast throws. Start clears the countdown and
        // cancels any pending countdown tick, so a start that the countdown triggers leaves no
        // countdown tick queued.
        val node = drill as DrillNode
        node.delegate = this
        node.countdown = null
        countdownScheduler.cancelPending()
        node.start(clock.now())
        scheduler.scheduleAfterSecond(CalendarSyncAction(this, 0))
    }

    /** Counts [seconds] down before the drill starts, a tick a second. */
    fun startCountdown(seconds: Double) {
        (drill as DrillNode).countdown = seconds
        countdownScheduler.scheduleAfterSecond(CalendarSyncAction(this, 1))
    }

    fun stopCountdown() = countdownScheduler.cancelPending()

    /** The listener hears a tick before the drill's events that it brings; the drill's end stops the ticks. */
    fun dispatch(event: DrillEvent) {
        listener(event)
        if (event == TickEvent) (drill as DrillNode).tick(clock.now())
        if (event == CountdownTickEvent) countDown()
        // An end event cancels only the drill's scheduler; the countdown scheduler is stopped by
        // start, stopCountdown or halt.
        if (event == EndEvent) scheduler.cancelPending()
    }

    private fun countDown() {
        val node = drill as DrillNode
        // A null countdown means none is running, so the tick is ignored. From 3.0 the ticks leave
        // 2.0, 1.0 and 0.0, and the third tick starts the drill.
        val left = (node.countdown ?: return) - 1.0
        node.countdown = left
        if (left <= 0.0) start()
    }

    /** Opens a pause of the drill: its time stops until [resume]. */
    fun pause() {
        val node = drill as DrillNode
        // Pausing is refused while the drill is inactive or a pause is already open, so pauses
        // never overlap.
        if (!node.isActive || node.hasOpenPeriod()) return
        scheduler.cancelPending()
        node.info.pauses = node.info.pauses + DrillPauseInfo(clock.now())
        dispatch(PausedEvent)
    }

    /** Closes the open pause and ticks on. */
    fun resume() {
        val node = drill as DrillNode
        // Only the last pause can be open; with no pauses, or with a last pause that already has
        // an end date, resume does nothing.
        val open = node.info.pauses.lastOrNull()?.takeIf { it.endDate == null } ?: return
        open.endDate = clock.now()
        dispatch(ResumedEvent)
        scheduler.scheduleAfterSecond(CalendarSyncAction(this, 0))
    }

    /** Ends the drill now, finished or not. */
    fun finish() {
        val node = drill as DrillNode
        // An open pause is closed at the finish time before the node is extended to that time.
        if (node.hasOpenPeriod()) node.info.pauses.last().endDate = clock.now()
        node.extendTo(clock.now())
        scheduler.cancelPending()
    }

    /** Stops the ticks and the countdown; the drill stays where it is. */
    fun halt() {
        scheduler.cancelPending()
        countdownScheduler.cancelPending()
    }

    override fun onEvent(event: DrillEvent) = dispatch(event)

    override fun playSound(sound: DrillSoundInfo) = sounds(sound)
}
