/*
 * Process-wide singleton that holds the combo card state and publishes it as ComboComponentState
 * snapshots. reset rebuilds the card list from promoState's segments and publishes READY. start
 * publishes STARTED with a countdown and schedules a reset for when the countdown ends. All
 * mutable fields are shared, and promoState must be set before any publish, because publish
 * dereferences it unconditionally.
 */
package app.combo

import app.combo.returning.ReturningUserComboSource
import app.combo.sources.NewUserComboSource
import app.combo2.ComboResultState
import app.common.Utils
import app.compose.lambda.LiveWorkoutComboState
import app.scope.ScopeHolder
import app.strike.Strike
import app.summary.StrikeSummary
import app.timing.App
import app.ui.theme.SegmentStatus
import app.util2.ScreenComposableHost
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import text.segments.TextSegments

object ComboStateHolder {
    var promoState: TextSegments? = null
    var cardCount = 0
    val cards = ArrayList<SegmentStatus>()
    var isNewUser = false
    var currentResult = ComboResultState()
    var timeRemaining = 0L
    var timerJob: Job? = null
    var resetJob: Job? = null

    /**
     * Copies cards, turning the CURRENT marker into EMPTY and leaving NA and the other statuses
     * unchanged.
     */
    fun cardsWithoutCurrent(): ArrayList<SegmentStatus> {
        val list = ArrayList<SegmentStatus>(cards.size)
        for (status in cards) {
            list.add(if (status == SegmentStatus.CURRENT) SegmentStatus.EMPTY else status)
        }
        return list
    }

    fun reset(componentState: LiveWorkoutComboState, result: ComboResultState) {
        cardCount = 0
        timeRemaining = 0L
        currentResult = ComboResultState()
        cards.clear()

        val textState = promoState
        val segments = textState?.segments ?: emptyList()

        // Index of the first trackable segment
        val workoutIndex = segments.indexOfFirst { ScreenComposableHost.isTrackable(it.exercise) }

        // Build cards: NA for untracked segments, CURRENT for the first trackable one, EMPTY for the others
        segments.forEachIndexed { index, segment ->
            cards.add(
                when {
                    // For segments untracked, tracked, tracked this gives NA, CURRENT, EMPTY.
                    !ScreenComposableHost.isTrackable(segment.exercise) -> SegmentStatus.NA
                    index == workoutIndex -> SegmentStatus.CURRENT
                    else -> SegmentStatus.EMPTY
                }
            )
        }

        publish(
            status = ComboStatus.READY,
            componentState = componentState,
            result = result,
            list = null,
            timer = null,
        )
    }

    fun start(strike: Strike, componentState: LiveWorkoutComboState, scope: ScopeHolder) {
        // The timestamp is scaled by 1000 to milliseconds, so 2.5 becomes 2500.
        timeRemaining = (strike.timestamp * 1000.0).toLong()
        val duration = timeRemaining

        val elapsed = StrikeSummary(Utils.currentInstant("instant(...)")).toEpochMillis()
        // Countdown length is the duration plus 700 ms minus the StrikeSummary epoch millis: 2500
        // ms with an elapsed 1000 gives 2200 ms. A negative result makes the scheduled reset run
        // at once.
        val resetDelay = (duration + 700L) - elapsed

        val segments = promoState?.segments ?: emptyList()
        // This local list shadows the field. Every trackable segment starts EMPTY and none is
        // CURRENT, and the shared cards list is left untouched.
        val cards = ArrayList<SegmentStatus>(segments.size)
        for (segment in segments) {
            cards.add(
                if (ScreenComposableHost.isTrackable(segment.exercise)) SegmentStatus.EMPTY
                else SegmentStatus.NA
            )
        }

        val now = App.startMark.elapsedNow().inWholeMilliseconds
        publish(
            status = ComboStatus.STARTED,
            componentState = componentState,
            result = currentResult,
            list = cards,
            timer = DrillPauseInfoCompanion(stopElapsedMs = now, animationFinishElapsedMs = now + resetDelay),
        )

        // Cancelling the previous job keeps only one pending reset, so a newer strike restarts the
        // countdown.
        timerJob?.cancel(null)
        timerJob = scope.launch {
            ComboResetCoroutine(kind = 0, delayMillis = resetDelay, target = componentState).execute()
        }
    }

    fun publish(
        status: ComboStatus,
        componentState: LiveWorkoutComboState,
        result: ComboResultState,
        list: ArrayList<SegmentStatus>?,
        timer: DrillPauseInfoCompanion?,
    ) {
        val textState = promoState!!
        val dataSource = if (isNewUser) NewUserComboSource(textState) else ReturningUserComboSource(textState)
        // A null list publishes a copy of cards, so later changes to the shared list do not alter
        // the published snapshot.
        val compState = ComboComponentState(
            exerciseGroupVM = dataSource,
            isComboTrackingEnabled = isNewUser,
            currentState = list ?: ArrayList(cards),
            result = result,
            status = status,
            resetTimer = timer,
        )
        componentState.componentState.value = compState
    }
}
