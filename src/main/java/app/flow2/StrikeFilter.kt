/*
 * Passes on only strikes of certain types and always drops strikes whose tracker id is in the
 * excluded set. Kind 0 lets only kicks through. Any other kind lets only jab, cross, hook or
 * uppercut punches through.
 */
package app.flow2

import app.strike.Kick
import app.strike.Punch
import app.strike.PunchType
import app.strike.Strike
import kotlinx.coroutines.flow.FlowCollector

class StrikeFilter(
    private val downstream: FlowCollector<Strike>,
    private val excluded: Set<String>,
    private val kind: Int
) : FlowCollector<Strike> {
    override suspend fun emit(value: Strike) {
        when (kind) {
            0 -> {
                if(value.type !is Kick || excluded.contains(value.trackerId)) return
                downstream.emit(value)
            }

            else -> {
                // A strike that is not a punch gives null here, so it fails the check below.
                val punchType = (value.type as? Punch)?.punchType
                val isUnassignablePunch = (punchType == PunchType.JAB || punchType == PunchType.CROSS)
                        || (punchType == PunchType.HOOK || punchType == PunchType.UPPERCUT)
                if (!isUnassignablePunch || excluded.contains(value.trackerId))
                    return

                downstream.emit(value)
            }
        }

    }
}
