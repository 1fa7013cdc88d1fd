package app.devtools

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

class DevToolsPrefs(
    private val context: Context,
) {
    /**
     * The default preferences are loaded on first access, not at construction.
     */
    private val prefsLazy = lazy { PreferenceManager.getDefaultSharedPreferences(context) }
    val prefs: SharedPreferences by prefsLazy

    /**
     * Dev tools stay disabled until the flag is explicitly stored as true.
     */
    fun isDevToolsEnabled(): Boolean =
        prefs.getBoolean("KEY_DEV_TOOLS_ENABLED", false)

    companion object {
        /** The console's last sender, kept by the opponent selection: its id and its name. */
        const val CONSOLE_PRIORITY_FROM_UUID = "CONSOLE_PRIORITY_FROM_UUID"
        const val CONSOLE_PRIORITY_FROM_NAME = "CONSOLE_PRIORITY_FROM_NAME"
    }
}
