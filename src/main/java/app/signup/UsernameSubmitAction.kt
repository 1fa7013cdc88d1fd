package app.signup

import app.workout2.IdleState
import app.workout2.LoadDone
import app.workout2.NamedOpponent

/** Runs the login (kind 0) or sign-up (other kinds) request for the entered credentials. */
class UsernameSubmitAction(private val kind: Int, private val viewModel: UsernameSignupViewModel, private val username: String, private val password: String) {
    suspend fun submit() {
        // Reset to idle before the request so a stale error or done state is not shown meanwhile.
        viewModel.signupState.value = IdleState.INSTANCE
        when (kind) {
            0 -> {
                // Login existing user → verify via getUserProfileLite, handle onboarding if needed
                val result = viewModel.authProvider.loginWithPassword(username, password)
                // A failed login stores its message and stops before any profile lookup.
                result.onFailure { viewModel.signupState.value = NamedOpponent(it?.message); return }
                val profile = viewModel.userService.getUserProfileLite()
                val user = profile.getOrNull()
                // Only a profile with a positive id continues to the account check; a missing or
                // failed profile resets the flow instead.
                if (user != null && user.id > 0) viewModel.checkNameAvailable()
                else viewModel.resetAndNavigate()
            }
            else -> {
                // Sign-up + onboarding for new user
                val result = viewModel.authProvider.signUp(username, password)
                result.onFailure {
                    viewModel.signupState.value = NamedOpponent(it?.message)
                    return
                }
                // Sign-up success goes straight to the reset route without the account check.
                viewModel.signupState.value = LoadDone.INSTANCE
                viewModel.resetAndNavigate()
            }
        }
    }
}
