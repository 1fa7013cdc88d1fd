/*
 * Keeps the form state for the email screen in state flows, starting from the "email" saved-state
 * argument. Each edit goes through validateEmail, which stores the trimmed text and sets
 * emailError. submit then either sets submitting when an error is present or launches a
 * SuspendTask in viewModelScope.
 */
package app.email

import app.bottomsheet.SuspendTask
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.filter.NavigationManager
import app.repository2.Auth0Manager
import app.workout2.LoadDone
import app.workout2.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.regex.Pattern
import util.EmailError

class EmailViewModel(
    val navigationManager: NavigationManager,
    val authProvider: Auth0Manager,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * !! makes construction throw if the screen was opened without an "email" argument.
     */
    private val initialEmail = savedStateHandle.get<String>("email")!!

    val statusState = MutableStateFlow<UiState?>(LoadDone.INSTANCE)
    val emailState = MutableStateFlow(initialEmail)
    /**
     * This starting value is replaced at once by the validateEmail call in init.
     */
    val emailError = MutableStateFlow<EmailError?>(EmailError.TOO_SHORT)

    val showError = MutableStateFlow(false)

    val submitting = MutableStateFlow(false)

    init {
        ResetPasswordScreen.INSTANCE
        validateEmail(initialEmail)
    }

    fun validateEmail(newEmail: String) {
        emailState.value = newEmail.trim()
        emailError.value = if (newEmail.isBlank()) {
            EmailError.TOO_SHORT
        } else {
            val pattern: Pattern =
                Pattern.compile("^[_A-Za-z0-9-+]+(\\.[_A-Za-z0-9-+]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$")
            if (!pattern.matcher(newEmail).matches()) EmailError.INVALID else null
        }
        if (emailError.value == null)  {
            submitting.value = false
        }
    }

    fun submit() {
        // With an error present, submitting becomes true until validateEmail sees valid text and
        // clears it. Only an error-free form launches the task.
        if (emailError.value != null) {
            submitting.value = true
        } else {
            viewModelScope.launch(block = SuspendTask(this, null, 15))
        }
    }


}
