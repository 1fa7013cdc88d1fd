/*
 * Opens the private preferences file that holds the last selected station's id and name.
 */
package app.radio.feed

import android.content.Context
import android.content.SharedPreferences

class LastStationStore(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences(PREFS_FILENAME, 0)

    companion object {
        private const val PREFS_FILENAME = "last_station_file"
    }
}
