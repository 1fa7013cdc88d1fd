package app.profile.ui2

import com.cynenix.base.model.user.UserProfile
import util.UserNameStatus

// The profile edit's names for what stands elsewhere: its fields' errors are the form's UserNameStatus (as its
// screen, ProfileScreens.kt, reads them), Field10 the shrinker's names of those errors (told by the checks that
// give them), avatarUrl the profile's picture.

typealias StringHolder = UserNameStatus

object Field10 {
    val Lib = UserNameStatus.REQUIRED
    val ModuleBinder = UserNameStatus.TOO_SHORT
    val SetupLifecycleModule = UserNameStatus.TOO_LONG
    val LocalDeviceProvider = UserNameStatus.INVALID
    val getOnlineUserState = UserNameStatus.EMAIL_REQUIRED
    val EngineDispatcher = UserNameStatus.EMAIL_INVALID
}

/** The profile's picture (its medium size). */
val UserProfile.avatarUrl: String? get() = mediumImageUrl
