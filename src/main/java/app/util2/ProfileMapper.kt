package app.util2

import app.workout2.BillingPeriod
import app.workout2.LocalWeight
import com.cynenix.base.model.user.UserProfile

/** Base of the kick specs (gestures); reads a profile's weight and its annual-upgrade eligibility. */
abstract class ProfileMapper {
    abstract fun provideSpec(): Any

    companion object {
        @JvmStatic
        fun toLocalWeight(profile: UserProfile): LocalWeight = LocalWeight(weightInKgs = profile.weightInKg)

        /** An active monthly subscription can be upgraded to the annual plan. */
        @JvmStatic
        fun isEligibleForUpgrade(profile: UserProfile): Boolean {
            val subscription = profile.subscription ?: return false
            return subscription.plan == BillingPeriod.MONTHLY && subscription.status.isActive
        }
    }
}
