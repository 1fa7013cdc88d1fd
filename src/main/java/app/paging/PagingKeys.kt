package app.paging

import app.workout.state.TrainerCardState

/** A row of the paged workout list: a workout's card. */
typealias DetailedWorkoutItem = TrainerCardState

/**
 * The key of a page of workouts: the cursor before which (the previous page) or after which (the next page) the
 * backend's connection is read; both null for the first page.
 */
data class AggregateAdapter(val start: String? = null, val end: String? = null)
