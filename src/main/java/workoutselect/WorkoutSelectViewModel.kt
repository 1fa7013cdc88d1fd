package workoutselect

/** ServiceProvider's name (case 77) for the paged workout list's view model. */
internal typealias WorkoutSelectViewModel = app.paging.WorkoutSelectViewModel
