/*
 * Sends the owner's strike flow through a kick-only filter into a strike collector. Invoke
 * suspends for as long as that flow is being collected, and scope hosts the timeout job.
 */
package app.flow2

import app.drill2.Assignment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class StrikeFlowProcessor(
    private val session: PlayerTrackerAssigner,
    private val excluded: Set<String>,
    private val stateFlow: MutableStateFlow<Assignment>,
    private val count: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        session.owner.flow.collect(
            StrikeFilter(
                StrikeCollector(session, stateFlow, scope, count),
                excluded,
                0
            )
        )
    }
}
