package app.ui.helpers

import app.workout2.LiveWorkoutParams

/**
 * The live workout's launch parameters, which the live workout's screen (`/liveWorkout`, no arguments) reads when
 * it opens: whether it starts on the fight setup (a punch-tracking workout) or on the drill. The screen that starts
 * a live workout sets them (that screen, /workoutControl's LiveWorkoutViewModel, is out).
 */
object LiveWorkoutHolder {
    @JvmStatic
    var params: LiveWorkoutParams? = null
}
