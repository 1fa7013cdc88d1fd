package app.util2

import app.workout2.LocalWeight
import com.cynenix.base.model.user.UserProfile

/** Base of the kick specs (gestures), and the profile's weight in the user's unit system. */
abstract class ProfileMapper {
    abstract fun provideSpec(): CalendarSessionList

    companion object {
        @JvmStatic
        fun toLocalWeight(profile: UserProfile): LocalWeight = LocalWeight(weightInKgs = profile.weightInKg)
    }
}
