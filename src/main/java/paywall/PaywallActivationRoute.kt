/*
 * A route object made of three parts: the path pattern with three query placeholders, a builder
 * that fills them, and the fixed route metadata the ResultItem interface asks for.
 */
package paywall

import app.filter.ResultItem
import app.filter.ThemeMode
import theme.BackgroundStyle
import util.LaunchMode

/**
 * The paywall activation screen's route: an activation (coupon) code, the trackers onboarding
 * step to go on with and the last one viewed.
 */
object PaywallActivationRoute : ResultItem {
    /**
     * Parameters are separated by commas, not ampersands, and buildPath must keep the same layout.
     */
    const val path =
        "/paywallActivation?code={code},nextTrackersOnboardingStep={nextTrackersOnboardingStep},viewedTrackersOnboardingStep={viewedTrackersOnboardingStep}"

    /**
     * Values go in verbatim, so buildPath("AB12", "x", 2) gives
     * /paywallActivation?code=AB12,nextTrackersOnboardingStep=x,viewedTrackersOnboardingStep=2.
     */
    fun buildPath(activationCode: String = "", nextTrackersOnboardingStep: String = "", viewedTrackersOnboardingStep: Int = 0): String =
        "/paywallActivation?code=$activationCode,nextTrackersOnboardingStep=$nextTrackersOnboardingStep,viewedTrackersOnboardingStep=$viewedTrackersOnboardingStep"

    override fun getId(): Int? = null
    override fun getName(): String = "paywallActivation"
    override fun getVersion(): String = "1"
    /**
     * Returns the pattern, not a built path.
     */
    override fun getRoute(): String = path
    override fun getLaunchMode(): LaunchMode = LaunchMode.DEFAULT
    override fun getThemeMode(): ThemeMode = ThemeMode.LIGHT
    override fun getBackgroundStyle(): BackgroundStyle = BackgroundStyle.WHITE
}
