/*
 * Runs the save action when invoked as a zero-argument function, using the view model's
 * validation, repository and navigation manager.
 */
package app.profile.ui2

import androidx.lifecycle.viewModelScope
import app.stats.model.UpdateUserProfileInput
import kotlinx.coroutines.launch

/**
 * The profile edit's actions by kind, as its screen (ProfileScreens.kt) hands them to its buttons. Written new: no
 * file holds it. Only kind 3, Update, is written (the other kinds' callers are out): a form that passes the view
 * model's checks is saved through the user's profile repository (the username and the first name, the two values the
 * form holds under the profile's own names; the first name is its emailState, as the view model's dirty check reads
 * it), and a saved profile goes back.
 */
class ProfileActionHandler(val viewModel: ProfileViewModel, val kind: Int) : () -> Unit {
    override fun invoke() {
        // Any kind other than 3 is a no-op, and a form that fails validateForm stops here before
        // any coroutine starts.
        if (kind != 3 || !viewModel.validateForm()) return
        // Launching in viewModelScope ties the save to the view model's lifetime, so clearing the
        // view model cancels an unfinished save.
        viewModel.viewModelScope.launch {
            val input = UpdateUserProfileInput(firstName = viewModel.emailState.value.trim(), username = viewModel.nameState.value.trim())
            // Navigation back happens only when the result reports success; a failure leaves the
            // screen as it is.
            if (viewModel.userRepository.updateProfile(input).isSuccess) viewModel.navigationManager.navigateBack()
        }
    }
}
