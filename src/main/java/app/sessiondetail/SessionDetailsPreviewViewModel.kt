/*
 * Stands in as a SessionDetailsPresenter with fixed content for previews. Each flow starts from
 * SessionDetailsPreviewData or a constant, and no method here changes one, since every action
 * method has an empty body. It starts on the STATS tab with loadState READY, isLoading false and
 * the graph state built with true, so the loaded layout is shown at once.
 */
package app.sessiondetail

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import model.AsyncUiState
import sessionsummary.SessionDetailsPreviewMetric

internal class SessionDetailsPreviewViewModel : SessionDetailsPresenter {
    /**
     * uiState is exposed as a read-only StateFlow, while the other flows keep their inferred
     * MutableStateFlow type and can be set by anyone holding this class.
     */
    override val uiState: StateFlow<AsyncUiState<SessionDetailsGraphState>> =
        MutableStateFlow(AsyncUiState.Data(SessionDetailsGraphState(true)))
    override val loadState =
        MutableStateFlow(SessionDetailsLoadState.READY)
    override val statsFlow =
        MutableStateFlow(SessionDetailsPreviewData.stats)
    override val strikesState =
        MutableStateFlow(SessionDetailsPreviewData.strikes)
    override val speedState =
        MutableStateFlow(SessionDetailsPreviewData.speed)
    override val heartRateState =
        MutableStateFlow(SessionDetailsPreviewData.heartRate)
    override val timelineFlow =
        MutableStateFlow(SessionDetailsPreviewData.timeline)
    override val durationState =
        MutableStateFlow(SessionDetailsPreviewData.duration)
    override val tabState =
        MutableStateFlow(SessionDetailsTab.STATS)
    /**
     * A fresh rating state: zero stars, null review, not submitted and the feedback link shown.
     */
    override val sessionState: WorkoutRatingUiState = WorkoutRatingUiState()
    override val isSubmitting =
        MutableStateFlow(false)
    /**
     * Nine metrics in the order listed; the list is fixed and not derived from the preview data.
     */
    override val metrics: List<SessionDetailsPreviewMetric> =
        listOf(
            SessionDetailsPreviewMetric.TOTAL_DURATION,
            SessionDetailsPreviewMetric.ROUNDS_COMPLETED,
            SessionDetailsPreviewMetric.STRIKE_OUTPUT,
            SessionDetailsPreviewMetric.STRIKES_THROWN,
            SessionDetailsPreviewMetric.AVERAGE_MAX_SPEED,
            SessionDetailsPreviewMetric.STRIKE_GOAL_COMPLETION,
            SessionDetailsPreviewMetric.AVG_HEART_RATE,
            SessionDetailsPreviewMetric.MAX_HEART_RATE,
            SessionDetailsPreviewMetric.TOTAL_CALORIES
        )
    override val isLoading: Boolean
        get() = false

    override fun hasChallenge(): Boolean = true

    override fun attach(context: Context) {
    }

    override fun dismiss() {
    }

    /**
     * start, stop and onBackPressed are not presenter overrides; they are empty members of this
     * class alone.
     */
    fun start() {
    }

    fun stop() {
    }

    fun onBackPressed() {
    }

    override fun setStrikeCount(next: Int) {
    }

    override fun loadSession() {
    }

    override fun showIntro() {
    }

    override fun selectPage(page: Int) {
    }

    override fun showSummary() {
    }

    override fun expandDetails() {
    }

    override fun collapseDetails() {
    }

    override fun clearSelection() {
    }

    override fun reset() {
    }

    override fun refresh() {
    }

    override fun updateReview(review: String) {
    }

    override fun selectTab(tab: SessionDetailsTab) {
    }

    override fun hideDialog() {
    }

    /**
     * The listener is accepted and dropped, so selection callbacks never fire in previews.
     */
    override fun setOnSelected(listener: Function2<*, *, *>) {
    }
}
