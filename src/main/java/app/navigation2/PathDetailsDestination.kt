/*
 * Describes the path-details screen to the navigation layer with fixed display flags: transparent
 * background, bottom bar, screen kept on and light theme. It also gives a route template with a
 * pathId segment and a version query. buildPath fills that template, and getSubtitle reads the
 * pathId back out of the arguments bundle.
 */
package app.navigation2

import android.os.Bundle
import app.filter.ResultItem
import app.filter.ThemeMode
import theme.BackgroundStyle
import theme.TransparentBackground
import util.LaunchMode

object PathDetailsDestination : ResultItem {
    override fun getId(): Int? = 311
    override fun getName(): String = "pathDetails"
    override fun getVersion(): String = "1"
    override fun getBackgroundStyle(): TransparentBackground = BackgroundStyle.TRANSPARENT
    override fun hasTopBar(): Boolean = false
    override fun hasBottomBar(): Boolean = true
    override fun keepScreenOn(): Boolean = true
    override fun getThemeMode(): ThemeMode = ThemeMode.LIGHT
    override fun getLaunchMode(): LaunchMode = LaunchMode.DEFAULT
    override fun isModal(): Boolean = false
    override fun isFullScreen(): Boolean = false
    override fun getRoute(): String = "/pathDetails/{pathId}?version={version}"
    /**
     * Always fills the version slot of getRoute() with -1, so callers of this builder cannot choose
     * a version.
     */
    fun buildPath(pathId: String) = "/pathDetails/$pathId?version=-1"

    override fun getTitle(argument: Bundle?): String? = null

    /**
     * Reads the value bound to the {pathId} placeholder, so a null bundle or a missing key gives a
     * null subtitle.
     */
    override fun getSubtitle(argument: Bundle?): String? = argument?.getString("pathId")
}
