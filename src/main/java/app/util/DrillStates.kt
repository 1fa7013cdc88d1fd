/*
 * Derives a single DrillState from a DrillNode's flags, checking them in a fixed order.
 */
package app.util

import app.drill2.DrillNode
import app.drill2.DrillState

/** The drill's state: before it, its countdown, its warm-up, rounds, rests and cool-down, a pause, its end. */
fun DrillNode.currentState(): DrillState = when {
    // The order of checks matters: a stopped drill is COMPLETED or ENDED even if a pause is still
    // open, and warm-up or cool-down wins over a rest exercise. An excluded round counts as
    // reached.
    isStopped -> if (reachedItsEnd()) DrillState.COMPLETED else DrillState.ENDED
    !isStarted -> if (countdown != null) DrillState.COUNTDOWN else DrillState.NOT_STARTED
    hasOpenPeriod() -> DrillState.PAUSED
    self.info.isWarmup -> DrillState.WARMUP
    self.info.isCooldown -> DrillState.COOLDOWN
    currentExercise().info.isRest -> DrillState.REST
    else -> DrillState.ROUND
}

/** Every round, and every exercise of the last, was reached before the drill stopped (else it was ended early). */
private fun DrillNode.reachedItsEnd(): Boolean =
    rounds.all { it.isStarted || it.isExcluded } && self.childPeriods.all { it.isStarted }
