/*
 * Declares the program-overview screen as a navigation destination with a white background, no
 * bars and a light theme. Its route carries a programId segment and a fromDeeplink query flag,
 * which buildPath fills in.
 */
package app.navigation2

import android.os.Bundle
import app.filter.ResultItem
import app.filter.ThemeMode
import theme.BackgroundStyle
import util.LaunchMode

object ProgramOverviewDestination : ResultItem {
    override fun getId(): Int? = -1
    override fun getName() = "programOverview"
    override fun getVersion(): String = "1"
    /**
     * The {fromDeeplink} placeholder receives the literal text "true" or "false" from buildPath,
     * and there is no default builder, so each caller states the flag.
     */
    override fun getRoute(): String = "/programOverview/{programId}?fromDeeplink={fromDeeplink}"
    override fun getBackgroundStyle() = BackgroundStyle.WHITE
    override fun hasTopBar(): Boolean = false
    override fun hasBottomBar(): Boolean = false
    override fun keepScreenOn(): Boolean = false
    override fun getThemeMode(): ThemeMode = ThemeMode.LIGHT
    override fun getLaunchMode(): LaunchMode = LaunchMode.DEFAULT
    override fun isModal(): Boolean = false
    override fun isFullScreen(): Boolean = false

    override fun getTitle(argument: Bundle?): String? = null
    override fun getSubtitle(argument: Bundle?): String? = null

    /**
     * Segment order must stay in step with getRoute(): ("7", true) yields
     * "/programOverview/7?fromDeeplink=true".
     */
    fun buildPath(programId: String, fromDeeplink: Boolean) = "/programOverview/$programId?fromDeeplink=$fromDeeplink"
}
