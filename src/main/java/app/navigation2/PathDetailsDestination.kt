package app.navigation2

import android.os.Bundle
import app.filter.ResultItem
import app.filter.ThemeMode
import theme.BackgroundStyle
import theme.TransparentBackground
import util.LaunchMode

object PathDetailsDestination : ResultItem {
    override val id: Int? = 311
    override val name: String = "pathDetails"
    override val backStackCount: String = "1"
    override val background: TransparentBackground = BackgroundStyle.TRANSPARENT
    override val showTopBar: Boolean = false
    override val showBottomBar: Boolean = true
    override val keepScreenOn: Boolean = true
    override val theme: ThemeMode = ThemeMode.LIGHT
    override val launchMode: LaunchMode = LaunchMode.DEFAULT
    override val persistHideBullet: Boolean = false
    override val forceShowClearFilter: Boolean = false
    override val routeMap: String = "/pathDetails/{pathId}?version={version}"
    /**
     * Always fills the version slot of routeMap with -1, so callers of this builder cannot choose
     * a version.
     */
    fun buildPath(pathId: String) = "/pathDetails/$pathId?version=-1"

    override fun describeArguments(argument: Bundle?): String? = null

    /**
     * Unlike the other destinations, this returns the raw pathId argument, and null when the
     * bundle is null or lacks the key.
     */
    override fun buildRoutePathWithParams(argument: Bundle?): String? = argument?.getString("pathId")
}
