/*
 * Describes the progress report screen to navigation as fixed values: name, route pattern, light
 * theme, white background and default launch.
 */
package app.challenge.summary

import app.filter.ResultItem
import app.filter.ThemeMode
import theme.BackgroundStyle
import util.LaunchMode

/**
 * Route of the challenge progress report (the nav graph's /challengeProgressReport/{challenge}), which
 * RouteRegistry lists and no file of the first commit declares; styled as the other challenge screens.
 */
object ChallengeSummaryRoute : ResultItem {
    override fun getLaunchMode(): LaunchMode = LaunchMode.DEFAULT
    /**
     * There is no numeric id; the route's {challenge} slot carries the challenge itself.
     */
    override fun getId(): Int? = null
    override fun getName(): String = "challengeProgressReport"
    override fun getRoute(): String = "/challengeProgressReport/{challenge}"
    override fun getThemeMode(): ThemeMode = ThemeMode.LIGHT
    override fun getVersion(): String = "1"
    override fun getBackgroundStyle(): BackgroundStyle = BackgroundStyle.WHITE
}
