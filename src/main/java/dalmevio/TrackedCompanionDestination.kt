/*
 * Builds the companion route string from its params through the instruction screen's route object.
 */
package dalmevio

import com.cynenix.android.screen.livesettings.DalmeVioParams

/** The companion of a punch-tracked console workout, which starts with punch to start: /punchToStartCompanion/{params}. */
object TrackedCompanionDestination {
    fun createRoute(params: DalmeVioParams): String = PunchToStartInstructionsScreen.INSTANCE.buildPath(params)
}
