/*
 * Gives other call sites the names they use for existing things. It adds a type alias for
 * UserNameStatus, an object exposing its constants, and read-only extension properties that return
 * the view model's state flows. It also adds a mapper shortcut and a suspending sheet hide.
 * Nothing here holds state of its own; each member returns the same flow, constant or result as
 * the thing it names.
 */
package app.profile.ui2

import com.cynenix.base.model.user.UserProfile
import app.util2.ProfileMapper
import androidx.compose.material.ModalBottomSheetState
import util.UserNameStatus

// The profile edit's names for what stands elsewhere: its fields' errors are the form's UserNameStatus (as its
// screen, ProfileScreens.kt, reads them), Field10 the shrinker's names of those errors (told by the checks that
// give them), avatarUrl the profile's picture.

typealias StringHolder = UserNameStatus

/**
 * Each member returns the UserNameStatus constant itself, so comparing a Field10 value with the
 * matching UserNameStatus entry finds them equal.
 */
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

// The names ProfileEventHandler and ProfileLoadCoroutine (the screen's ProfileArgsHandler) give the view model's
// fields: kind 0 edits the first name field, which the view model holds as emailState, kind 1 the username (nameState);
// avatarBytes the picked avatar, formState the profile's form (its weight), rebuilt by ProfileMapper.toFormState.
val ProfileViewModel.email get() = emailState
/**
 * age, ageError and ageValidated return the view model's name flows themselves, so writing through
 * them changes nameState, nameError and nameValidated.
 */
val ProfileViewModel.age get() = nameState
val ProfileViewModel.ageError get() = nameError
val ProfileViewModel.ageValidated get() = nameValidated
val ProfileViewModel.avatarBytes get() = avatarState
val ProfileViewModel.formState get() = profileState

/**
 * Returns whatever ProfileMapper.toLocalWeight gives for the profile, with no further mapping.
 */
fun ProfileMapper.Companion.toFormState(profile: UserProfile) = ProfileMapper.toLocalWeight(profile)

/** The avatar sheet's hide, under the shrinker's name that ProfileLoadCoroutine calls. */
suspend fun ModalBottomSheetState.b() = hide()
