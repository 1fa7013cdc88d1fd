/*
 * Forwards strikes downstream based on which tracker produced them, using one required and one
 * optional pair of assigned trackers. With kind 0 it acts only as a filter. With any other kind it
 * also sets each matching strike's position: lead or rear hand for the first pair, lead or rear
 * foot for the second. Strikes from other trackers are dropped.
 */
package app.flow2

import app.drill2.BothTrackersAssigned
import app.strike.ImpactMode
import app.strike.Strike
import kotlinx.coroutines.flow.FlowCollector

class LimbAssigner(
    private val downstream: FlowCollector<Strike>,
    private val first: BothTrackersAssigned,
    private val second: BothTrackersAssigned?,
    private val kind: Int
) : FlowCollector<Strike> {

    override suspend fun emit(value: Strike) {
        when(kind) {
            0 -> {
                // Pass on only strikes from assigned trackers
                if (value.trackerId == first.leadTrackerId || value.trackerId == first.rearTrackerId) {
                    downstream.emit(value)
                    return
                }
                if (value.trackerId == second?.leadTrackerId || value.trackerId == second?.rearTrackerId) {
                    downstream.emit(value)
                    return
                }
                // Ignore unassigned strikes
                return
            }

            else -> {
                // Holds the same object as value, whose position is changed in place; it is set to
                // null only to mark that no tracker matched.
                var strike: Strike? = value
                // The checks run in order, so a tracker id found in both pairs is labelled by the
                // first pair.
                if (value.trackerId == first.leadTrackerId) {
                    value.position = ImpactMode.LEAD_HAND
                } else if (value.trackerId == first.rearTrackerId) {
                    value.position = ImpactMode.REAR_HAND
                } else if (value.trackerId == second?.leadTrackerId) {
                    value.position = ImpactMode.LEAD_FOOT
                } else if (value.trackerId == second?.rearTrackerId) {
                    value.position = ImpactMode.REAR_FOOT
                } else {
                    strike = null
                }

                if (strike != null) {
                    downstream.emit(strike)
                }

            }
        }


    }

}
