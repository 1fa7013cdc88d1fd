package app.settings3

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import kotlinx.serialization.json.Json

class AppPreferences(
    val context: Context
) {

    /**
     * The preferences file is opened on first access, not when the object is built.
     */
    val lazyFieldA = LazyProvider(0, this).let { lazy(it) }

    /**
     * Each read goes through the lazy, so the same instance is returned every time.
     */
    val preferences: SharedPreferences
        get() = lazyFieldA.value as SharedPreferences

    /**
     * Reads stored lists back, skipping keys that the classes no longer hold.
     */
    val json = Json { ignoreUnknownKeys = true }

    /**
     * Writes stored lists as JSON; built on first use.
     */
    val jsonConverter: Gson by lazy { Gson() }
}
