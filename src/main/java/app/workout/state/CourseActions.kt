package app.workout.state

/** A path's card action: explore the path. */
class ExploreCourseAction(val id: String) : UiEvent()

/** A program's card action: open the program, its details once opted in, else its overview. */
class OpenCourseAction(val id: String, val isOptedIn: Boolean) : UiEvent()

/** A workout card's place in a shelf while its workouts load (a tutorial's card where [isTutorial]). */
class WorkoutCardPlaceholder(val isTutorial: Boolean)
