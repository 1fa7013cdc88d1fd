/*
 * Checks a name and returns the error holder for the first rule it breaks, or null when all rules
 * pass.
 */
package app.validation

import app.profile.ui2.Field10
import app.profile.ui2.StringHolder

/**
 * Written new (named by app/profile/ui2/ProfileEventHandler.kt, which stands nowhere else): the profile edit's field
 * checks by kind, as its handler hands them to ProfileViewModel.validateField on each edit: kind 13 the first name
 * (the view model's emailState, which its validateForm checks with this), 14 the username (nameState); both are names,
 * checked alike. Each takes the trimmed value and gives its error, or null.
 */
class ValidationLambda(val kind: Int) : (String) -> StringHolder? {
    /**
     * The checks run in order, so an empty value reports only the empty error and not the length
     * one.
     */
    override fun invoke(value: String): StringHolder? = when {
        value.isEmpty() -> Field10.Lib
        value.length < 2 -> Field10.ModuleBinder
        // Length counts characters, so 30 passes and 31 is too long.
        value.length > 30 -> Field10.SetupLifecycleModule
        // ASCII letters, the À–ÿ range, whitespace, apostrophes and hyphens are allowed:
        // "O'Neil-Ann" passes, "J0hn" fails.
        !Regex("^[a-zA-ZÀ-ÿ\\s'-]+\$").matches(value) -> Field10.LocalDeviceProvider
        else -> null
    }
}
