/*
 * Feeds hand-built strikes through LimbAssigner and StrikeFilter, each wrapped around a collector
 * that records what passes, and checks which strikes come out and with what position. The last
 * integer argument picks the mode. For LimbAssigner, 1 labels strikes by limb and 0 passes them
 * unlabelled. For StrikeFilter, 0 passes kicks and 1 passes punches, skipping UNKNOWN ones; both
 * drop the excluded trackers.
 */
package app.flow2

import app.drill2.BothTrackersAssigned
import app.strike.ImpactMode
import app.strike.Kick
import app.strike.KickType
import app.strike.Punch
import app.strike.PunchType
import app.strike.Strike
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import tracker.MotionAlgorithm

/** The filters that tracker assignment and strike counting put between the console's strikes and their collector. */
class StrikeAssignmentFiltersTest {
    /**
     * Every field except the tracker and the type is fixed, so only those two decide what passes.
     */
    private fun strike(tracker: String, type: app.annotation.ArgumentHolder) =
        Strike(trackerId = tracker, timestamp = 1.0, position = ImpactMode.UNKNOWN, speed = 1.0, output = 1.0, type = type)

    /**
     * build wraps a recording collector in the filter under test. The strikes are emitted in order
     * on one blocking coroutine, so the result keeps their order.
     */
    private fun collect(build: (FlowCollector<Strike>) -> FlowCollector<Strike>, vararg strikes: Strike): List<Strike> {
        val got = mutableListOf<Strike>()
        val collector = build(FlowCollector { got += it })
        runBlocking { strikes.forEach { collector.emit(it) } }
        return got
    }

    @Test
    fun assignedTrackersGiveTheirLimbAndOthersAreDropped() {
        val hands = BothTrackersAssigned("a", 1, "b", 1, MotionAlgorithm.HYKSO_PUNCH)
        val feet = BothTrackersAssigned("c", 1, "d", 1, MotionAlgorithm.V6_KICK)
        val jab = Punch(PunchType.JAB)
        // a and b are the lead and rear hand, and d is the rear foot; x belongs to no assignment
        // and is dropped.
        val labelled = collect({ LimbAssigner(it, hands, feet, 1) }, strike("a", jab), strike("x", jab), strike("b", jab), strike("d", jab))
        assertEquals(listOf(ImpactMode.LEAD_HAND, ImpactMode.REAR_HAND, ImpactMode.REAR_FOOT), labelled.map { it.position })
        // kind 0 only passes the assigned trackers' strikes, unlabelled; without feet only the hands count
        val passed = collect({ LimbAssigner(it, hands, null, 0) }, strike("c", jab), strike("b", jab))
        assertEquals(listOf("b" to ImpactMode.UNKNOWN), passed.map { it.trackerId to it.position })
    }

    @Test
    fun theAssignmentFiltersPassKicksOrPunchesOfTrackersNotExcluded() {
        val kick = Kick(KickType.values().first())
        val kicks = collect({ StrikeFilter(it, setOf("x"), 0) }, strike("a", kick), strike("x", kick), strike("a", Punch(PunchType.JAB)))
        assertEquals(listOf("a"), kicks.map { it.trackerId })
        // Only b gets through: x is excluded, a's kick is not a punch, and a's UNKNOWN punch is
        // dropped.
        val punches = collect({ StrikeFilter(it, setOf("x"), 1) },
            strike("a", Punch(PunchType.UNKNOWN)), strike("x", Punch(PunchType.HOOK)), strike("a", kick), strike("b", Punch(PunchType.UPPERCUT)))
        assertEquals(listOf("b"), punches.map { it.trackerId })
    }
}
