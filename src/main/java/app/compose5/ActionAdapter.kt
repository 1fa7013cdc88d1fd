/*
 * Adapts a Video callback into a TrainerCardState listener: whatever card state arrives, the
 * stored Video payload is what gets passed on.
 */
package app.compose5

import app.adapters2.Video
import app.workout.state.TrainerCardState

class ActionAdapter(
    private val callback: Function1<Video, Unit>,
    private val payload: Video,
    private val caseId: Int,
) : Function1<TrainerCardState, Unit> {
    override fun invoke(p1: TrainerCardState) {
        when (caseId) {
            0 -> payload.run { callback(payload) }
            else -> payload.run { callback(payload) }
        }
    }
}
