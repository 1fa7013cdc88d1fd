/*
 * Holds the challenges screen state as three flows for active, upcoming and past challenges, each
 * starting in UiStateLoading. ChallengesLoader fills these flows and the cached challenges list.
 * openChallenge then reads that cache to navigate to a detail screen.
 */
package app.remote2

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.challenge2.ChallengeDetailsRoute
import app.events.EventDispatcher
import app.filter.NavigationManager
import app.workout2.UiState
import app.workout2.UiStateLoading.INSTANCE as UiStateLoading
import com.cynenix.android.screen.challenges.details.ChallengeDetailsDestination
import com.cynenix.base.model.Challenge
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import challenges.ChallengesService

class ChallengesViewModel(
    val application: Application,
    val navigationManager: NavigationManager,
    val challengesService: ChallengesService,
    val eventBus: EventDispatcher,
    val analytics: AnalyticsTracker
) : ViewModel(), ChallengesActions {

    val activeChallenges = MutableStateFlow<UiState>(UiStateLoading)
    val futureChallenges = MutableStateFlow<UiState>(UiStateLoading)
    val pastChallenges = MutableStateFlow<UiState>(UiStateLoading)
    /**
     * The loader writes this cache on each successful fetch. It stays empty until then, so
     * openChallenge does nothing before the first load.
     */
    var challenges: List<Challenge> = emptyList()

    override fun refresh() {
        // Resetting to loading first makes the screen show progress again while the new fetch
        // runs.
        activeChallenges.value = UiStateLoading
        futureChallenges.value = UiStateLoading
        pastChallenges.value = UiStateLoading
        loadChallenges()
    }

    /**
     * Runs after the property initializers above, so the flows exist before loading starts. The
     * event observer lives as long as viewModelScope.
     */
    init {
        loadChallenges()
        viewModelScope.launch { ChallengesLoader(this@ChallengesViewModel).observeEvents() }
    }

    fun loadChallenges() {
        viewModelScope.launch { ChallengesLoader(this@ChallengesViewModel).fetchChallenges() }
    }

    override fun openChallenge(id: String) {
        // An id missing from the cache is ignored without navigating.
        val challenge = challenges.firstOrNull { it.id == id }
        if (challenge != null) {
            val destination = ChallengeDetailsDestination.Params(challenge.id, challenge)
            val route = ChallengeDetailsRoute.buildPath(destination)
            navigationManager.navigate(route)
        }
    }
}
