/*
 * Ties the workout about to run to its rounds source: a controller holds a holder of the rounds
 * repository and exposes start as its single entry point.
 */
package workout

import session.RoundsRepository

/** Holds the rounds source of the workout that is about to run. */
class RoundsHolder(val repository: RoundsRepository)

/**
 * Starts the live workout with the rounds that [roundsHolder] holds. What starting does is told
 * nowhere in the code (its only caller is the fight setup), so [start] is empty.
 */
class WorkoutController(val roundsHolder: RoundsHolder) {
    fun start() {}
}
