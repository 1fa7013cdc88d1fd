/*
 * Process-wide objects for a running drill: flags, a move-code normaliser, the live presence and
 * the untracked-strike counter. Their fields are plain vars that every caller shares.
 */
package app.util

import kotlinx.coroutines.Job

/** The drill's shared flags and the moves of its combos. */
object DrillUtils {
    /** The user skipped the warm-up of the drill that runs. */
    var warmupSkipped = false

    /** A punch (1 to 6, 'b' before it for the body) is tracked; other moves (kicks, defence, ...) are not. */
    fun isTracked(move: String): Boolean = MoveFormat.code(move)?.removePrefix("b")?.let { it.length == 1 && it[0] in '1'..'6' } == true
}

/** The code of a combo's move, as the rating table keys it (lower case, no spaces); null for an empty move. */
object MoveFormat {
    /**
     * Trims and lower-cases the move. For example, " B3 " gives "b3", which isTracked cuts to "3"
     * and counts; "jab" stays three letters and is not tracked; a blank move gives null.
     */
    fun code(move: String): String? = move.trim().lowercase().takeIf { it.isNotEmpty() }
}

/** The live session's presence (the shared session beside the workout) and its job. */
object LivePresence {
    var job: Job? = null
    var current: Any? = null
}

/**
 * Counts the strikes that come when no drill segment counts them: five within 10 s show the
 * untracked-strike banner (its sound at most twice).
 */
object UntrackedSegmentMonitor {
    var disabled = false
    var suppressed = false
    var muted = false
    var count = 0
    var windowStartMs = 0L
    var soundCount = 0
    var hideJob: Job? = null

    /** Starts counting anew (the drill jumped to another segment). */
    fun reset() {
        // Only the counting window and the hide job are cleared; the disabled, suppressed and
        // muted flags and soundCount keep their values.
        count = 0
        windowStartMs = 0L
        hideJob?.cancel()
        hideJob = null
    }
}
