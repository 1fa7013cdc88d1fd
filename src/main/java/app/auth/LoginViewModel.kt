/*
 * Holds the login screen state as StateFlows that LoginActionHandler writes on each edit, and
 * launches the sign-in task only when the current email has no error.
 */
package app.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.filter.NavigationManager
import app.repository2.AuthService
import app.session.CollectionUtils
import app.bottomsheet.SuspendTask
import app.workout2.LoadDone
import app.workout2.UiState
import util.EmailError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class LoginViewModel(
    val navigationManager: NavigationManager,
    val authService: AuthService
) : ViewModel() {
    val contentState = MutableStateFlow<UiState>(LoadDone.INSTANCE)
    val emailState = MutableStateFlow("")
    /**
     * Starts as TOO_SHORT, so a submit before any typing shows an error.
     */
    val emailErrorState = MutableStateFlow<EmailError?>(EmailError.TOO_SHORT)
    val errorVisible = MutableStateFlow(false)

    init {
        CollectionUtils.currentEmail = ""
        CollectionUtils.rememberEmail = false
        CollectionUtils.savedEmail = ""
        emailState.value = ""
    }

    fun onSubmitClicked() {
        if (emailErrorState.value != null) {
            errorVisible.value = true
        } else {
            // Runs SuspendTask in viewModelScope, so it is cancelled when this ViewModel is
            // cleared.
            viewModelScope.launch(block = SuspendTask(this))
        }
    }
}
