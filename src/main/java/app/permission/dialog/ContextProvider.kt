/*
 * Builds a context-backed object on demand for a numeric kind. Kinds 10 and 5 return private
 * SharedPreferences, and any other kind throws IllegalArgumentException.
 */
package app.permission.dialog

import android.content.Context
import android.content.SharedPreferences

/**
 * Lazy initializers that need a context, chosen by kind. Kind 10 opens the preferences that keep
 * the last remote configuration.
 */
class ContextProvider(private val context: Context, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        10 -> remoteCfgPreferences()
        // The console promo's play count.
        5 -> context.getSharedPreferences("Gen2PromoPrefs", Context.MODE_PRIVATE)
        else -> throw IllegalArgumentException("No provider of kind $kind")
    }

    /**
     * getSharedPreferences returns one shared instance per name within a process, so repeated
     * calls see the same state.
     */
    private fun remoteCfgPreferences(): SharedPreferences =
        context.getSharedPreferences("RemoteCfgPrefs", Context.MODE_PRIVATE)
}
