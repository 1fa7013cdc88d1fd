package app.validation

import android.util.Patterns
import app.profile.ui2.Field10
import app.profile.ui2.StringHolder

/**
 * Written new (named by app/profile/ui2/ProfileEventHandler.kt, which stands nowhere else): the profile edit's field
 * checks by kind, as its handler hands them to ProfileViewModel.validateField on each edit: kind 13 the check that the
 * view model's validateForm gives its emailState (the first name field), 14 the one it gives nameState (the username).
 * Each takes the trimmed value and gives its error, or null.
 */
class ValidationLambda(val kind: Int) : (String) -> StringHolder? {
    override fun invoke(value: String): StringHolder? = when (kind) {
        13 -> when {
            value.isEmpty() -> Field10.getOnlineUserState
            !Patterns.EMAIL_ADDRESS.matcher(value).matches() -> Field10.EngineDispatcher
            else -> null
        }
        else -> when {
            value.isEmpty() -> Field10.Lib
            value.length < 2 -> Field10.ModuleBinder
            value.length > 30 -> Field10.SetupLifecycleModule
            !Regex("^[a-zA-ZÀ-ÿ\\s'-]+\$").matches(value) -> Field10.LocalDeviceProvider
            else -> null
        }
    }
}
