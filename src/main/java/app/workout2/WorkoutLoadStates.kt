/*
 * Names the three outcomes a workout load can reach, and only the error is a new class here.
 */
package app.workout2

/** The drill screen's load states: the view model's screen state is Loading, then the loaded workout, or the error. */
typealias WorkoutLoading = app.model.Loading
typealias WorkoutReady = app.session.Workout

/** The workout could not be had (the workout service's failure and its message). */
class WorkoutLoadError(val message: String?)
