package app.events

/**
 * Carries a ProgressReportKt value as its payload and travels as an EdgeAdapter.
 */
data class WorkoutBookmarkAppEvent(
    val event: ProgressReportKt
) : EdgeAdapter
