/*
 * Builds the live settings route string by handing its params to LiveSettingsRoute.
 */
package app.braveren

import com.cynenix.android.screen.livesettings.DalmeVioParams

/** The companion (the phone as the console workout's remote): /liveSettings/{params}. */
object CompanionDestination {
    fun createRoute(params: DalmeVioParams): String = LiveSettingsRoute.buildPath(params)
}
