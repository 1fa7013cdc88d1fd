/*
 * Turns a player's tracker assignment into a flow of status values tagged with the motion
 * algorithm the caller passes. The punch and kick functions both read one per-player StateFlow,
 * which is kept in the assigner's idAssignments map and starts at null, so both see every change
 * written there. The defense sounds flag is one process-wide StateFlow that every SoundSettings
 * shares.
 */
package app.coroutine

import app.drill2.Assignment
import app.drill2.BothTrackersAssigned
import app.fight.SoundSettings
import app.flow2.PlayerTrackerAssigner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import tracker.MotionAlgorithm

/** A player's tracker assignment as punch-to-start follows it; assigned once both trackers are. */
data class TrackerAssignStatus(val assignment: Assignment?, val algorithm: MotionAlgorithm) {
    /**
     * Only BothTrackersAssigned counts, so a null assignment or any other Assignment reads as not
     * assigned.
     */
    val isAssigned: Boolean get() = assignment is BothTrackersAssigned
}

/** The assignment of [playerIndex]'s punch trackers, each change as it happens. */
fun PlayerTrackerAssigner.assignPunchTrackers(playerIndex: Int, algorithm: MotionAlgorithm): Flow<TrackerAssignStatus> =
    assignment(playerIndex).map { TrackerAssignStatus(it, algorithm) }

/** The assignment of [playerIndex]'s kick trackers, each change as it happens. */
fun PlayerTrackerAssigner.assignKickTrackers(playerIndex: Int, algorithm: MotionAlgorithm): Flow<TrackerAssignStatus> =
    assignment(playerIndex).map { TrackerAssignStatus(it, algorithm) }

/**
 * getOrPut stores the new flow under playerIndex, so later calls for the same index get that same
 * flow instead of a fresh null one.
 */
@Suppress("UNCHECKED_CAST")
private fun PlayerTrackerAssigner.assignment(playerIndex: Int): StateFlow<Assignment?> =
    (idAssignments as MutableMap<Any?, Any?>).getOrPut(playerIndex) { MutableStateFlow<Assignment?>(null) } as StateFlow<Assignment?>

/** The workout's defense sounds setting: off until the user turns it on. */
object DefenseSoundSetting {
    // This single flow ignores which SoundSettings asks, so turning it on affects every reader.
    val enabled = MutableStateFlow(false)
}

/** Whether the defense sounds play, which changes the punch-to-start video. */
val SoundSettings.defenseSounds: StateFlow<Boolean> get() = DefenseSoundSetting.enabled
