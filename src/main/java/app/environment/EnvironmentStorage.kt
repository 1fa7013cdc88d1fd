package app.environment

import android.content.Context
import android.content.SharedPreferences
import app.flags.Environment

/**
 * Holds the chosen environment in the private "EnvironmentPrefs" file; preferences open lazily on
 * first use.
 */
class EnvironmentStorage(val context: Context) {

    val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("EnvironmentPrefs", Context.MODE_PRIVATE)
    }

    /**
     * Reads the stored environment from SharedPreferences.
     *
     * @return [Environment.STAGE] when "STAGE" is stored, otherwise [Environment.PROD]
     */
    fun getEnvironment(): Environment {
        val value = preferences.getString("KEY_ENVIRONMENT", null)
        // Matching is exact and case-sensitive, so "stage" or any other string falls back to PROD.
        return when (value) {
            "STAGE"  -> Environment.STAGE
            "PROD"   -> Environment.PROD
            else     -> Environment.PROD // default to PROD if unset
        }
    }

    val environment: Environment
        @JvmName("environment") get() = getEnvironment()

    fun setEnvironment(environment: Environment) {
        preferences.edit().putString("KEY_ENVIRONMENT", environment.name).apply()
    }
}
