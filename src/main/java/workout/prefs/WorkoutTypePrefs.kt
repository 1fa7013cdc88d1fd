/*
 * Reads the chosen boxing styles from a string set in a SharedPreferences file named after the
 * current process, which is opened lazily on first access.
 */
package workout.prefs

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.workout2.BoxingStyle

class WorkoutTypePrefs(val context: Context) {

    private val preferencesLazy = lazy {
        context.getSharedPreferences(Application.getProcessName(), Context.MODE_PRIVATE)
    }

    val preferences: SharedPreferences by preferencesLazy

    /**
     * A missing key gives the empty default, and orEmpty turns a null result into an empty set as
     * well.
     */
    val workoutTypes: Set<BoxingStyle>
        get() = preferences
            .getStringSet("KEY_WORKOUT_TYPE_PREFERENCE", emptySet())
            .orEmpty()
            .mapNotNull {
                // A stored name that matches no BoxingStyle constant is skipped instead of
                // throwing, so the result holds only valid styles.
                try {
                    BoxingStyle.valueOf(it)
                } catch (e: IllegalArgumentException) {
                    null
                }
            }.toSet()
}
