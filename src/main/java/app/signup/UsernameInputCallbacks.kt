/*
 * One callback type serving two roles: kind 0 forwards to the view model's submit, and any other
 * kind trims the typed text, stores it in the view model and session, and checks its length again.
 */
package app.signup

import session.SignupSession
import util.UsernameError

/** Keyboard submit handler (kind 0) and text input handler (other kinds) for the signup screen. */
class UsernameInputCallbacks(
    private val viewModel: UsernameSignupViewModel,
    private val kind: Int,
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> viewModel.onSubmit()
            else -> {
                val trimmed = (p1 as String).trim()
                viewModel.nameInput.value = trimmed
                SignupSession.nameInputText = trimmed
                viewModel.nameError.value = when {
                    // For example, "  abcde " trims to five characters and is too short.
                    trimmed.length < 6 -> UsernameError.TOO_SHORT
                    else -> null
                }
                if (viewModel.nameError.value == null) viewModel.submitEnabled.value = false
            }
        }
        return Unit
    }
}
