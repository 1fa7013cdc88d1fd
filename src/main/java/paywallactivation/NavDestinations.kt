package paywallactivation

import app.filter.ResultItem

/** The nav graph's name for the route object of /paywallActivation?code={code},nextTrackersOnboardingStep={nextTrackersOnboardingStep},viewedTrackersOnboardingStep={viewedTrackersOnboardingStep}. */
val PaywallActivationDestination: ResultItem get() = paywall.PaywallActivationRoute
