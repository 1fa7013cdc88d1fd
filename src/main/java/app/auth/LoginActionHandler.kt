/*
 * Turns login-screen callbacks into LoginViewModel updates. Action type 0 forwards a submit click.
 * Any other type treats the argument as the edited email: it trims it, stores it in the view model
 * and CollectionUtils, and validates it.
 */
package app.auth

import app.session.CollectionUtils
import util.EmailError
import java.util.regex.Pattern

class LoginActionHandler(
    val viewModel: LoginViewModel,
    val actionType: Int
) : (Any) -> Unit {

    override fun invoke(param: Any) {
        when (actionType) {
            0 -> viewModel.onSubmitClicked()
            else -> {
                val raw = param as String
                viewModel.emailState.value = raw.trim()
                val email = raw.trim()
                CollectionUtils.currentEmail = email

                val errorType = when {
                    email.isBlank() -> EmailError.TOO_SHORT
                    !Pattern.compile("^[_A-Za-z0-9-+]+(\\.[_A-Za-z0-9-+]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$").matcher(email).matches() ->
                        EmailError.INVALID
                    else -> null
                }

                viewModel.emailErrorState.value = errorType
                // Only a valid email hides the error; an invalid edit leaves visibility for
                // onSubmitClicked to set.
                if (viewModel.emailErrorState.value == null) {
                    viewModel.errorVisible.value = false
                }
            }
        }
    }
}
