/*
 * Reads how many times a punch tutorial view has been shown, per view index and workout type. The
 * counts come from the console_storage shared preferences, which are opened lazily on first use.
 */
package app.console3

import android.content.Context
import android.content.SharedPreferences
import app.workout2.WorkoutType

class PunchTutorialPrefs(val context: Context?) {

    @JvmField
    val preferences = lazy { context!!.getSharedPreferences("console_storage", 0) }

    fun getPreferences(): SharedPreferences {
        return this.preferences.value as SharedPreferences
    }

    fun getPunchTutorialViews(viewIndex: Int, type: WorkoutType): Int {
        val sharedPrefs = this.getPreferences()
        // Boxing uses the key without a type suffix
        val preference = when (type) {
            WorkoutType.BOXING -> "KEY_PUNCH_TO_START_TUTORIAL_NUMBER_OF_VIEWS$viewIndex"
            else -> "KEY_PUNCH_TO_START_TUTORIAL_NUMBER_OF_VIEWS$viewIndex${type.name}"
        }
        // A missing key yields 0. For example, index 2 with BOXING reads
        // KEY_PUNCH_TO_START_TUTORIAL_NUMBER_OF_VIEWS2, while other types add their enum name
        // after the index.
        return sharedPrefs.getInt(preference, 0)
    }
}
