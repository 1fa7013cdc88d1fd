package app.session

import app.model.LiveSession

/** The live workout's session that the screens hand on to each other (the launch parameters of the workout that runs). */
object SessionHolder {
    var current: LiveSession? = null
}

/** The icon of an opponent that is the average of all users. */
object AverageIcon
