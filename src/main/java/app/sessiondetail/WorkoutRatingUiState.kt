package app.sessiondetail

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Fields are mutable flows shared by reference, so copies of this class still write to the same
 * stars, review and submitted state.
 */
data class WorkoutRatingUiState(
    val stars: MutableStateFlow<Int> = MutableStateFlow(0),
    val review: MutableStateFlow<String?> = MutableStateFlow(null),
    val submitted: MutableStateFlow<Boolean> = MutableStateFlow(false),
    var showFeedbackLink: Boolean = true
) {
    /** Whether the rating leaves out the punch trackers' question (the tracker rating's feature flag is off). */
    var hideTrackerRating: Boolean = false
}
