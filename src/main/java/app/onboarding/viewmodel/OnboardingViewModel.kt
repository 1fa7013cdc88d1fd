/*
 * Holds a gender choice for an onboarding step and saves it to the user profile. The starting
 * value comes from the repository's profile state, which is read once at construction. The screen
 * edits subscriptionStatus and then calls submitGender. That method moves loadingState off
 * LoadDone, sends the update, and then either navigates back or puts an error state into
 * loadingState.
 */
package app.onboarding.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import analytics.AnalyticsTracker
import analytics.ProfileUpdateAnalyticsEvent
import app.network3.ScreenUtils
import app.stats.model.UpdateUserProfileInput
import app.workout2.IdleState
import app.filter.NavigationManager
import app.injection2.AccountSessionManager
import app.profile5.UserProfileRepository
import app.workout2.Gender2
import app.workout2.LoadDone
import app.workout2.UiState

import com.cynenix.base.model.user.UserProfile

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class OnboardingViewModel(
    val navigationManager: NavigationManager,
    essentialsProvider: AccountSessionManager,
    userRepository: UserProfileRepository,
    application: Application,
    val analytics: AnalyticsTracker,
) : ViewModel() {

    /**
     * This is a one-time snapshot, and later repository changes do not refresh it, so submitGender
     * compares against the profile as it was when the view model was built.
     */
    val userProfile: UserProfile? =
        userRepository.profileState.value

    val loadingState: MutableStateFlow<UiState> =
        MutableStateFlow(LoadDone.INSTANCE)

    /**
     * Holds the currently selected gender. It starts from the profile's gender, or Gender2.UNKNOWN
     * when the profile or its gender is null.
     */
    val subscriptionStatus =
        MutableStateFlow(userProfile?.gender ?: Gender2.UNKNOWN)

    val userRepository = userRepository
    val essentialsProvider = essentialsProvider

    /**
     * Saves the chosen gender (the screen's "save" action): the change is tracked only when it
     * differs from the profile read at construction; success goes back, a failure shows its error.
     */
    fun submitGender() {
        viewModelScope.launch {
            // On success loadingState is never set back, because the view model navigates away
            // instead.
            loadingState.value = IdleState.INSTANCE
            val gender = subscriptionStatus.value
            if (userProfile?.gender != gender) {
                analytics.track(ProfileUpdateAnalyticsEvent(updateProperty = "gender"))
            }
            val result = userRepository.updateProfile(UpdateUserProfileInput(gender = gender))
            if (result.isSuccess) {
                navigationManager.navigateBack()
            } else {
                // ScreenUtils turns the failure's exception into a UiState, and the user stays on
                // this screen with the chosen gender still in place.
                loadingState.value = ScreenUtils.errorStateFrom(result.exceptionOrNull())
            }
        }
    }
}
