/*
 * Holds the rating-prompt counters and the reviewed flag as state flows, each loaded once from
 * private preferences when the object is built.
 */
package app.ratings

import android.content.Context
import android.content.SharedPreferences

import kotlinx.coroutines.flow.MutableStateFlow

class RatingPromptStorage(val context: Context) {
    val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("rating_prompt_prefs", Context.MODE_PRIVATE)
    }

    val defaultWorkoutCountState : MutableStateFlow<Int> = MutableStateFlow(0)

    /**
     * This is the same flow object as defaultWorkoutCountState, so both names read and write one
     * value.
     */
    val fiveStarWorkoutCount = defaultWorkoutCountState

    val dismissalCount = MutableStateFlow(0)

    val reviewedState = MutableStateFlow(false)

    /**
     * Reading here opens the lazy preferences during construction, and a missing key falls back to
     * zero or false.
     */
    init {
        fiveStarWorkoutCount.value = preferences.getInt("KEY_COUNT_OF_5_STARED_WORKOUTS", 0)
        reviewedState.value = preferences.getBoolean("KEY_REVIEWED", false)
        dismissalCount.value = preferences.getInt("KEY_DISMISSAL_COUNT", 0)
    }
}
