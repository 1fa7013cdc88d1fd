/*
 * Keeps one combo's progress in a singleton and mirrors it into a ComboState's flows through
 * update. complete and fail both end the combo; fail also schedules clearAfterDelay, which after
 * two seconds shows READY with a hidden result and no ratings.
 */
package app.combo

import app.comboui.ComboState
import app.parsing.Combo
import app.rating.StrikeRating
import app.result.ComboResult
import app.result.ComboResultType
import app.strike.Strike
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Where the combo that the user throws stands. */
enum class ComboStatus { READY, STARTED, COMPLETED, FAILED }

/**
 * The combo that the live workout tracks (one at a time, from the main thread): its steps, the
 * step that the next strike is rated against ([index]), each step's rating so far ([results]) and
 * when it started. The drill view model rates each strike against it.
 */
object ComboTracker {
    var combo: Combo? = null
    var index = 0
    /**
     * Ratings are appended elsewhere; update copies them, so later additions do not change a list
     * already shown.
     */
    val results = ArrayList<StrikeRating>()
    var isActive = false
    var startedAtMs = 0L
    var result: ComboResult? = null
    var resetJob: Job? = null

    /** Milliseconds since the combo started. */
    fun elapsed(): Long = System.currentTimeMillis() - startedAtMs

    /** Shows the combo's [status], its [result] and its steps' ratings ([list], else the tracker's). */
    fun update(status: ComboStatus, state: ComboState, result: ComboResult, list: List<StrikeRating>?, timer: Long?) {
        state.status.value = status
        state.result.value = result
        // toList hands the flow a new list, so the flow sees a fresh value even when the ratings
        // list was only mutated in place.
        state.ratings.value = (list ?: results).toList()
        state.timer.value = timer
    }

    /** The combo was thrown to its end: it is over, with [result]. */
    fun complete(state: ComboState, result: ComboResult) {
        isActive = false
        this.result = result
        update(ComboStatus.COMPLETED, state, result, null, null)
    }

    /** [strike] broke the combo: it is over, missed, and cleared after its delay. */
    fun fail(strike: Strike, state: ComboState, scope: CoroutineScope) {
        isActive = false
        // An existing result is kept; otherwise the result is MISSED with the elapsed time, e.g.
        // 1500 when the combo started 1500ms ago.
        val missed = result ?: ComboResult(ComboResultType.MISSED, elapsed())
        result = missed
        update(ComboStatus.FAILED, state, missed, null, null)
        // Cancelling the previous reset leaves only the latest one pending, so an older timer
        // cannot clear a newer result early.
        resetJob?.cancel()
        resetJob = scope.launch { clearAfterDelay(state) }
    }

    /** Clears the shown combo after its result showed for a while. */
    suspend fun clearAfterDelay(state: ComboState) {
        delay(2000L)
        result = null
        update(ComboStatus.READY, state, ComboResult(ComboResultType.HIDDEN, 0L), emptyList(), null)
    }
}
