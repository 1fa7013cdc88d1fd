package app.ui.helpers

/**
 * The started live workout's params under the name that the live workout's screen reads them by (the first
 * commit's screen table, ScreenContentFactory kind 9): the store that the workout setup (LiveWorkoutViewModel)
 * fills when it starts a workout.
 */
typealias LiveWorkoutHolder = LiveWorkoutStore
