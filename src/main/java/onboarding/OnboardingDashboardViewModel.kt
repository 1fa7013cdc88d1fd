package onboarding

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import app.filter.NavigationManager

import app.logging.BreadcrumbLogger

import app.media.VideoPlayer

import app.onboarding4.OnboardingStorage

import app.playback.RetrofitBuilder

import app.challenge2.SuspendTaskLambda

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class OnboardingDashboardViewModel(
    application: Application,
    private val onboardingStorage: OnboardingStorage,
    private val navigationManager: NavigationManager
) : AndroidViewModel(application) {
    private val logger = BreadcrumbLogger("OnboardingDashboardScreenViewModel")
    /**
     * The argument 11 is passed as the code shows; its meaning is not given here.
     */
    private val player: RetrofitBuilder = RetrofitBuilder(11)
    /**
     * The three step flows start false.
     */
    val firstStepState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val secondStepState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val thirdStepState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    init {
        player.prepare(getApplication<Application>(), "https://stream.mux.com/OhUhuiL8YjgKgfvSlyca8yBGBDhbWqDMX7XHZ8SvdXQ.m3u8", false)

        viewModelScope.launch(block = SuspendTaskLambda(this, null, 13))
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
