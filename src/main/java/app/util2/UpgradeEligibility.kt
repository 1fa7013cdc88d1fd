/*
 * Decides from a user profile whether the annual upgrade offer applies.
 */
package app.util2

import app.workout2.BillingPeriod
import com.cynenix.base.model.user.UserProfile

/** An active monthly subscription can be upgraded to the annual plan. */
fun isEligibleForUpgrade(profile: UserProfile): Boolean {
    // A profile with no subscription is never eligible.
    val subscription = profile.subscription ?: return false
    // Any plan other than MONTHLY, or a status that is not active, gives false.
    return subscription.plan == BillingPeriod.MONTHLY && subscription.status.isActive
}
