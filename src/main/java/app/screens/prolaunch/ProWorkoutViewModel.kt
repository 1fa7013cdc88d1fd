/*
 * Holds two pro-workout screen flows: a loading state that starts at LOADING and a content list
 * that starts empty. At construction it launches an OnboardingCoroutine block in viewModelScope,
 * passing only this view model.
 */
package app.screens.prolaunch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.filter.NavigationManager
import app.screens.prolaunch.ProWorkoutLoader as OnboardingCoroutine
import app.remote3.RemoteClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import service.ProWorkoutService

class ProWorkoutViewModel(val navigationManager: NavigationManager, val proWorkoutService: ProWorkoutService,
    val remoteClient: RemoteClient) : ViewModel() {

    val loadingState = MutableStateFlow(value = LoadingState.LOADING)

    val contentState = MutableStateFlow<List<Any>>(value = emptyList())

    init {
        viewModelScope.launch(block = OnboardingCoroutine(viewModel = this))
    }

}
