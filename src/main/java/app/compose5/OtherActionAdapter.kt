/*
 * Adapts a Tutorial callback into a TrainerCardState listener: whatever card state arrives, the
 * stored Tutorial payload is what gets passed on.
 */
package app.compose5

import app.adapters2.Tutorial
import app.workout.state.TrainerCardState

class OtherActionAdapter(
    private val callback: Function1<Tutorial, Unit>,
    private val payload: Tutorial,
    private val caseId: Int,
) : Function1<TrainerCardState, Unit> {
    override fun invoke(p1: TrainerCardState) {
        when (caseId) {
            0 -> payload.run { callback(payload) }
            else -> payload.run { callback(payload) }
        }
    }
}
