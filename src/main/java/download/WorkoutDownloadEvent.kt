package download

import app.workout2.SessionSelection

/**
 * A workout's offline download changed: the workout id and its new download state.
 */
data class WorkoutDownloadEvent(val workoutId: Int, val state: SessionSelection)
