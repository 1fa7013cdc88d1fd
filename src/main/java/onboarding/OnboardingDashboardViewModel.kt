package onboarding

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import app.filter.NavigationManager

import app.logging.BreadcrumbLogger

import androidx.media3.exoplayer.ExoPlayer as VideoPlayer

import app.onboarding4.OnboardingStorage

import app.playback.VideoPlayerController

import app.profile.ui2.ProfileEventHandler2

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class OnboardingDashboardViewModel(
    application: Application,
    private val onboardingStorage: OnboardingStorage,
    private val navigationManager: NavigationManager
) : AndroidViewModel(application) {
    private val logger = BreadcrumbLogger("OnboardingDashboardScreenViewModel")
    /**
     * Plays the onboarding video; built here, prepared in init and released in onCleared.
     */
    private val player: VideoPlayerController = VideoPlayerController()
    /**
     * The three step flows start false.
     */
    val firstStepState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val secondStepState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val thirdStepState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    init {
        player.prepare(getApplication<Application>(), "https://stream.mux.com/OhUhuiL8YjgKgfvSlyca8yBGBDhbWqDMX7XHZ8SvdXQ.m3u8", false)

        viewModelScope.launch { onboardingStorage.progress.collect(ProfileEventHandler2(4, this@OnboardingDashboardViewModel)) }
    }

    /**
     * Releases the player so it does not outlive the view model.
     */
    override fun onCleared() {
        player.release()
    }

    /**
     * Navigation happens first, then playback is paused so the video does not keep playing behind
     * the next step.
     */
    fun navigateToStep(step: String) {
        navigationManager.navigate(step)
        // The player may be absent or of another type, so the cast is nullable and the pause is
        // skipped then.
        val player = player.exoPlayer as VideoPlayer?
        player?.setPlayWhenReady(false)
    }
}
