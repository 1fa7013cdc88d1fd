/*
 * Realigns the drill node's round index, and the running round's exercise index, with what is
 * actually current after out-of-order starts or ends. Both functions cast drill to DrillNode and
 * fail on anything else.
 */
package app.timing

import app.drill2.DrillNode
import app.scheduler.CalendarSyncAction
import jb.DeviceProfile

fun DeviceProfile.stopCountdown() = stopCountdown()

/** Points the drill at the round that runs after its rounds were started or ended directly. */
fun DeviceProfile.syncRounds() {
    val node = drill as DrillNode
    // indexOf gives -1 when self is not in rounds, and the clamp turns that into 0, the first
    // round.
    node.childIndex = node.rounds.indexOf(node.self).coerceAtLeast(0)
}

/**
 * Points the running round at its exercise that runs after they were started or ended directly, and ticks on from there
 * (the skipped warm-up halted the ticks: its exercise ends at the next one).
 */
fun DeviceProfile.syncExercises() {
    val node = drill as DrillNode
    val round = node.self
    round.childIndex = round.childPeriods.indexOf(round.findCurrentChild()).coerceAtLeast(0)
    if (node.isActive && !node.hasOpenPeriod()) primary.scheduleAfterSecond(CalendarSyncAction(this, 0))
}
