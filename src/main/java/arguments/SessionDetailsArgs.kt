package arguments

/**
 * Written new: the session details' arguments as the rating's save (app/sessiondetail/SessionDetailsSaveTask.kt)
 * reads them: [id] is the rated workout's id (it goes into the rating and its WorkoutRatedEvent).
 */
data class SessionDetailsArgs(val id: Int)
