package app.onboarding.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel

import analytics.AnalyticsTracker
import app.filter.NavigationManager
import app.injection2.AccountSessionManager
import app.profile5.UserProfileRepository
import app.workout2.Gender2
import app.workout2.LoadDone
import app.workout2.UiState

import com.cynenix.base.model.user.UserProfile

import kotlinx.coroutines.flow.MutableStateFlow

class OnboardingViewModel(
    val navigationManager: NavigationManager,
    essentialsProvider: AccountSessionManager,
    userRepository: UserProfileRepository,
    application: Application,
    val analytics: AnalyticsTracker,
) : ViewModel() {

    /**
     * Read once at construction from the repository's current state, so later profile changes are
     * not reflected here.
     */
    val userProfile: UserProfile? =
        userRepository.profileState.value

    val loadingState: MutableStateFlow<UiState> =
        MutableStateFlow(LoadDone.INSTANCE)

    /**
     * Seeded from the profile's gender, falling back to UNKNOWN when no profile is loaded yet.
     */
    val subscriptionStatus =
        MutableStateFlow(userProfile?.gender ?: Gender2.UNKNOWN)

    val userRepository = userRepository
    val essentialsProvider = essentialsProvider
}
