package app.navigation2

import android.os.Bundle
import app.filter.ResultItem
import app.filter.ThemeMode
import theme.BackgroundStyle
import util.LaunchMode

object ProgramDetailsDestination : ResultItem {
    override val id: Int? = -1
    override val name = "programDetails"
    override val backStackCount: String = "1"
    /**
     * Placeholder names here must match the segments written by buildPath.
     */
    override val routeMap: String = "/programDetail/{programId}?previewing={previewing}"
    override val background = BackgroundStyle.WHITE
    override val showTopBar: Boolean = false
    override val showBottomBar: Boolean = false
    override val keepScreenOn: Boolean = false
    override val theme: ThemeMode = ThemeMode.LIGHT
    override val launchMode: LaunchMode = LaunchMode.DEFAULT
    override val persistHideBullet: Boolean = false
    override val forceShowClearFilter: Boolean = false

    override fun describeArguments(argument: Bundle?): String? = null
    override fun buildRoutePathWithParams(argument: Bundle?): String? = null

    /**
     * Opens the program without preview mode.
     */
    fun buildDefaultPath(programId: String) = buildPath(programId, false)
    /**
     * The Boolean is written as "true" or "false", e.g. ("42", false) gives
     * "/programDetail/42?previewing=false", matching the {previewing} slot in routeMap.
     */
    fun buildPath(programId: String, previewing: Boolean) = "/programDetail/$programId?previewing=$previewing"
}
