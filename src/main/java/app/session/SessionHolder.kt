package app.session

import app.model.LiveSession

/** The live workout's session that the screens hand on to each other (the launch parameters of the workout that runs). */
object SessionHolder {
    /** The params that the workout setup stores when it starts a workout (app.ui.helpers.LiveWorkoutStore). */
    var current: LiveSession?
        get() = app.ui.helpers.LiveWorkoutStore.params
        set(value) { app.ui.helpers.LiveWorkoutStore.params = value }
}

/** The icon of an opponent that is the average of all users. */
object AverageIcon
