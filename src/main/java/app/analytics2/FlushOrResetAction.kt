/*
 * Runs flush or reset on a plugin. Plugins that are not AnalyticsPlugin are skipped by the safe
 * cast.
 */
package app.analytics2

import app.analytics3.AnalyticsPlugin
import app.analytics3.Plugin

// Case 0 flushes the plugin, any other case resets it.
class FlushOrResetAction( val dispatcher: Int) : Function1<Plugin, Unit> {

    companion object {
        /**
         * Shared instances: flushInstance uses 0 and resetInstance uses 1.
         */
        val flushInstance = FlushOrResetAction(0)
        val resetInstance = FlushOrResetAction(1)
    }

    override fun invoke(plugin: Plugin) {
        return when (dispatcher) {
            0 -> {
                (plugin as? AnalyticsPlugin)?.flush()
                Unit
            }

            else -> {
                (plugin as? AnalyticsPlugin)?.reset()
                Unit
            }
        }
    }
}
