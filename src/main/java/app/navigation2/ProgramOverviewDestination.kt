package app.navigation2

import android.os.Bundle
import app.filter.ResultItem
import app.filter.ThemeMode
import theme.BackgroundStyle
import util.LaunchMode

object ProgramOverviewDestination : ResultItem {
    override val id: Int? = -1
    override val name = "programOverview"
    override val backStackCount: String = "1"
    /**
     * The fromDeeplink flag travels as the literal text "true" or "false" in the query.
     */
    override val routeMap: String = "/programOverview/{programId}?fromDeeplink={fromDeeplink}"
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
     * Segment order must stay in step with routeMap: ("7", true) yields
     * "/programOverview/7?fromDeeplink=true".
     */
    fun buildPath(programId: String, fromDeeplink: Boolean) = "/programOverview/$programId?fromDeeplink=$fromDeeplink"
}
