package workout

import kotlinx.coroutines.flow.MutableStateFlow
import session.RoundsRepository

/** Holds the rounds source of the workout that is about to run. */
class RoundsHolder(val repository: RoundsRepository)

/** Starts the live workout with the rounds that [roundsHolder] holds. */
class WorkoutController(val roundsHolder: RoundsHolder) {
    val isRunning = MutableStateFlow(false)

    fun start() {
        isRunning.value = true
    }
}
