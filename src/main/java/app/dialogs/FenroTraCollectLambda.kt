/*
 * Starts the partner-workout state collectors, each in its own coroutine in the view model's
 * scope, so they are all cancelled when the view model is cleared.
 */
package app.dialogs

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Launches the partner-workout state collectors in [viewModelScope]. */
internal fun LiveWorkoutViewModel.launchFenroTraCollectors() {
    // Each collector suspends while collecting, so calling them in one coroutine would stall after
    // the first.
    viewModelScope.launch { collectFenroTraMusicController() }
    viewModelScope.launch { collectFenroTraOpponentState() }
    viewModelScope.launch { collectFenroTraSheets() }
    viewModelScope.launch { collectPartnerWorkoutsUIModel() }
    viewModelScope.launch { collectFenroTraConnectedUsersUIModel() }
    viewModelScope.launch { collectFenroTraSelectedUser() }
}
