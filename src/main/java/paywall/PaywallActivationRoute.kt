package paywall

/**
 * The paywall activation screen's route: an activation (coupon) code, the trackers onboarding
 * step to go on with and the last one viewed.
 */
object PaywallActivationRoute {
    const val path =
        "/paywallActivation?code={code},nextTrackersOnboardingStep={nextTrackersOnboardingStep},viewedTrackersOnboardingStep={viewedTrackersOnboardingStep}"

    fun buildPath(activationCode: String = "", nextTrackersOnboardingStep: String = "", viewedTrackersOnboardingStep: Int = 0): String =
        "/paywallActivation?code=$activationCode,nextTrackersOnboardingStep=$nextTrackersOnboardingStep,viewedTrackersOnboardingStep=$viewedTrackersOnboardingStep"
}
