/*
 * Holds the username screen's state as flows seeded from the signup session and drives submission:
 * onSubmit uses the session flag to choose kind 0 or 1 of the submit action, which later calls
 * checkNameAvailable or resetAndNavigate, and both of those clear the session fields.
 */
package app.signup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.filter.NavigationManager
import app.injection2.AccountSessionManager
import app.remote3.RemoteClient
import app.repository.UserRepository
import app.repository2.Auth0Manager
import app.workout2.LoadDone
import app.workout2.NamedOpponent
import app.workout2.UiState
import com.cynenix.android.app.DeepLinkResolver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import navigation2.resolveDeepLink
import session.SignupSession
import util.UsernameError

class UsernameSignupViewModel(
    val authProvider: Auth0Manager,
    val navigationManager: NavigationManager,
    val userService: UserRepository,
    val essentialsProvider: AccountSessionManager,
    val deepLinkResolver: DeepLinkResolver,
    val remoteClient: RemoteClient,
) : ViewModel() {
    /**
     * Starts as load-done; the submit action sets idle while a request runs and a NamedOpponent
     * carrying the error message on failure.
     */
    val signupState: MutableStateFlow<UiState?> = MutableStateFlow<UiState?>(LoadDone.INSTANCE)
    val pendingName: String = SignupSession.pendingName
    val nameInput: MutableStateFlow<String?> = MutableStateFlow<String?>(SignupSession.nameInputText)
    val nameError: MutableStateFlow<util.UsernameError?> = MutableStateFlow<util.UsernameError?>(null)
    val submitEnabled: MutableStateFlow<Boolean?> = MutableStateFlow<Boolean?>(false)
    init {
        // Same rule as the input callback: under six characters is too short, so an empty session
        // input starts with an error.
        nameError.value = when { SignupSession.nameInputText.length < 6 -> UsernameError.TOO_SHORT; else -> null }
        if (nameError.value == null) submitEnabled.value = false
    }

    /** Reset signup flow fields and navigate to the username signup route. */
    internal fun resetAndNavigate() {
        SignupSession.pendingName = ""
        SignupSession.isSignupFlow = false
        SignupSession.nameInputText = ""
        navigationManager.navigate("/userNameSignup")
    }
    /** Loads the account essentials; on success resets the signup fields and follows the deep link, otherwise reports an error. */
    suspend fun checkNameAvailable() {
        // Only a true result clears the session and follows the deep link; false leaves the
        // session fields as they are and shows an error state with no message.
        val availability = essentialsProvider.identifyUser()
        if (availability) {
            remoteClient.shutdown()
            signupState.value = LoadDone.INSTANCE
            SignupSession.pendingName = ""
            SignupSession.isSignupFlow = false
            SignupSession.nameInputText = ""
            resolveDeepLink(deepLinkResolver, navigationManager)
        } else signupState.value = NamedOpponent(null)
    }
    /** Called on form submission — shows the input error when present, otherwise starts login or sign-up. */
    fun onSubmit() {
        // With an error pending, submitEnabled is set to true and nothing is sent; the text
        // callback sets it back to false once the input becomes long enough.
        if (nameError.value != null) { submitEnabled.value = true; return }
        when {
            SignupSession.isSignupFlow -> {
                // The session values are read here, before the coroutine starts, so later typing
                // does not change what gets submitted.
                val savedUsername = SignupSession.pendingName
                val savedPassword = SignupSession.nameInputText
                viewModelScope.launch { app.signup.UsernameSubmitAction(0, this@UsernameSignupViewModel, savedUsername, savedPassword).submit() }
            }
            else -> {
                val savedUsername = SignupSession.pendingName
                val savedPassword = SignupSession.nameInputText
                viewModelScope.launch { app.signup.UsernameSubmitAction(1, this@UsernameSignupViewModel, savedUsername, savedPassword).submit() }
            }
        }
    }
}
