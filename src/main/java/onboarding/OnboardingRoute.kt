/*
 * Describes the dashboard route to navigation: a fixed name, the shared path constant, no id, the
 * default launch mode, version one, and a light theme and background.
 */
package onboarding

import app.filter.ResultItem
import app.filter.ThemeMode
import theme.BackgroundStyle
import util.LaunchMode

/**
 * Route of the onboarding dashboard (OnboardingDashboardRoute.path), which RouteRegistry lists and no
 * file of the first commit declares.
 */
object OnboardingRoute : ResultItem {
    override fun getLaunchMode(): LaunchMode = LaunchMode.DEFAULT
    override fun getId(): Int? = null
    override fun getName(): String = "onboardingDashboard"
    /**
     * Reusing the path constant keeps this route in step with the dashboard path.
     */
    override fun getRoute(): String = OnboardingDashboardRoute.path
    override fun getThemeMode(): ThemeMode = ThemeMode.LIGHT
    override fun getVersion(): String = "1"
    override fun getBackgroundStyle(): BackgroundStyle = BackgroundStyle.LIGHT
}
