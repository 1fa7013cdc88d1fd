/*
 * Holds the profile editing screen's state as separate MutableStateFlows, seeded from the
 * repository's current profile when the view model is built. Afterwards, the init collector keeps
 * the profile, gender and dateOfBirth flows in step with later repository profiles, while name,
 * first name and avatar edits stay as the user left them. updateDirtyState compares those edits
 * with the current profile to drive hasChanges. validateForm runs both field checks through
 * validateField, which records each error and clears its validated flag on success.
 */
package app.profile.ui2

import android.app.Application
import android.net.Uri
import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.filter.NavigationManager
import app.injection2.AccountSessionManager
import app.profile.ui.ProfileActionFirst
import app.profile5.UserProfileRepository
import app.remote3.RemoteClient
import app.repository.UserRepository
import app.sheet.SheetHiddenEvent
import app.util2.ProfileMapper
import app.util3.AppUtils
import app.workout2.Gender2
import app.workout2.LoadDone
import app.workout2.LocalWeight
import analytics.AnalyticsTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import navigation2.NavigationHelper

@HiltViewModel
class ProfileViewModel @Inject constructor(
    val navigationManager: NavigationManager,
    private val navigationHelper: NavigationHelper,
    private val essentialsProvider: AccountSessionManager,
    val userRepository: UserProfileRepository,
    private val userService: UserRepository,
    val application: Application,
    val analytics: AnalyticsTracker,
    private val remoteClient: RemoteClient,
) : ViewModel()
{

    private var hasLoaded = false

    /**
     * Evaluated at most once, and first read by the avatarState initializer during construction,
     * so it keeps the construction-time avatar even after the repository profile changes;
     * updateDirtyState compares against that value.
     */
    val avatarUri = lazy<Uri?> {
        currentProfile()?.avatarUrl?.let { Uri.parse(it) }
    }

    val hasChanges = MutableStateFlow(false)
    private val _loadingState = MutableStateFlow(false)


    val pendingState = MutableStateFlow(LoadDone.INSTANCE)
    /**
     * Each initializer reads currentProfile() separately; with no profile yet, the fields start as
     * empty strings, Gender2.UNKNOWN, a default LocalWeight and null.
     */
    val nameState = MutableStateFlow(currentProfile()?.userName ?: "")
    val emailState = MutableStateFlow(currentProfile()?.firstName ?: "")
    val genderState = MutableStateFlow(currentProfile()?.gender ?: Gender2.UNKNOWN)
    val avatarState = MutableStateFlow(avatarUri.value)
    val profileState = MutableStateFlow(currentProfile()?.let { ProfileMapper.toLocalWeight(it) } ?: LocalWeight())
    val phoneState = MutableStateFlow(currentProfile()?.dateOfBirth)
    /**
     * MutableStateFlow ignores assignments equal to its current value, so requestNavigation
     * writing FIRST again emits nothing new to collectors.
     */
    val navigationEvent = MutableStateFlow(ProfileActionFirst.FIRST)

    val nameError = MutableStateFlow<StringHolder?>(null)
    val emailError = MutableStateFlow<StringHolder?>(null)
    val nameValidated = MutableStateFlow(false)
    val emailValidated = MutableStateFlow(false)
    val locale = currentProfile()?.email

    /** Set once the avatar is picked or cleared (ProfileEventHandler kind 2, ProfileLoadCoroutine). */
    var lastSyncTimestamp = false

    /** What the avatar sheet tells the screen: SheetHiddenEvent once it has been hidden (ProfileLoadCoroutine kind 0). */
    val sheetEvent = MutableStateFlow<SheetHiddenEvent?>(null)

    init {
        viewModelScope.launch {
            // filterNotNull skips null profiles, so a null repository value leaves the last mapped
            // values in place rather than resetting them.
            userRepository.profileState.filterNotNull().collect { profileState.value = ProfileMapper.toLocalWeight(it); genderState.value = it.gender; phoneState.value = it.dateOfBirth }
        }
    }

    fun currentProfile() = userRepository.profileState.value

    fun requestNavigation() {
        navigationEvent.value = ProfileActionFirst.FIRST
    }

    /**
     * No trimming happens here: with userName "Ann" and nameState "Ann ", changed is true, and
     * with no current profile, null never equals a String state, so changed is true.
     */
    fun updateDirtyState() {
        val changed =
            currentProfile()?.userName != nameState.value || currentProfile()?.firstName != emailState.value || avatarUri.value != avatarState.value
        AppUtils.dispatchValue(changed, hasChanges, null)
    }

    /**
     * validateField runs for both fields before the results are combined, so both errors are set
     * in one pass even when the name fails.
     */
    fun validateForm(): Boolean {
        val nameValid = validateField(nameState, nameError, nameValidated) { name ->
            when {
                // Checked in order on the trimmed name: " A " trims to "A", passes the empty check
                // and fails on length with ModuleBinder, a 31-character name gets
                // SetupLifecycleModule, and "Jo3" passes both length checks but fails the pattern,
                // which accepts only ASCII letters, the À-ÿ range, whitespace, apostrophe and
                // hyphen.
                name.isEmpty() -> Field10.Lib
                name.length < 2 -> Field10.ModuleBinder
                name.length > 30 -> Field10.SetupLifecycleModule
                !Regex("^[a-zA-ZÀ-ÿ\\s'-]+\$").matches(name) -> Field10.LocalDeviceProvider
                else -> null
            }
        }
        if (!nameValid) nameValidated.value = true
        val emailValid = validateField(emailState, emailError, emailValidated, app.validation.ValidationLambda(13))
        if (!emailValid) emailValidated.value = true
        return nameValid && emailValid
    }

    companion object {

        // Stores the validator's error for the trimmed value; returns true when there is none.
        fun validateField(
            field: MutableStateFlow<String>,
            error: MutableStateFlow<StringHolder?>,
            validated: MutableStateFlow<Boolean>,
            validator: (String) -> StringHolder?,
        ): Boolean {
            // The trimmed value only goes to the validator; field keeps its untrimmed text.
            val result = run { validator(field.value.trim()) }
            error.value = result
            // Success clears validated; on failure the flag is left to the caller, which
            // validateForm sets to true.
            return (result == null).also {
                if (it) validated.value = false
            }
        }
    }
}
