package paywall

import app.flags.FeatureFlags
import app.paywall.PaywallState
import app.subscription.ConsoleSubscription
import com.cynenix.base.model.Subscription

/**
 * The paywall state from the connected console's subscription info: the paywall applies unless
 * the console is entitled and its subscription is active; no info yet counts as no access.
 * Whether the paywall is presented at all is the CompanionPaywall flag's, which the callers read.
 */
fun createPaywallStatus(featureManager: FeatureFlags, userInfo: ConsoleSubscription?): PaywallState =
    PaywallState(isVisible = !(userInfo != null && userInfo.entitled && userInfo.status.isActive), titleResId = null, subtitleResId = null)

/** The paywall state from the user's own subscription: the paywall applies unless it is active. */
fun createPaywallStatusFromSubscription(featureManager: FeatureFlags, subscription: Subscription?): PaywallState =
    PaywallState(isVisible = subscription?.status?.isActive != true, titleResId = null, subtitleResId = null)

/** The same, for a caller that holds the user's subscription rather than the console's info. */
fun createPaywallStatus(featureManager: FeatureFlags, subscription: Subscription?): PaywallState =
    createPaywallStatusFromSubscription(featureManager, subscription)
