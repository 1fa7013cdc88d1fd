/*
 * Reads the activation code once, at construction, from the repository's current profile state. A
 * missing profile, subscription or code gives an empty string. messageState starts at the no-code
 * message's resource id exactly when the code is empty, and at null otherwise. Later profile
 * changes do not update code.
 */
package activation

import android.app.Application
import androidx.lifecycle.ViewModel
import app.profile5.UserProfileRepository
import com.cynenix.android.R
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The activation code screen (/activationCode): the account's activation code (its subscription's), which the
 * user enters on the console to activate it, or shares (RefreshAction 1); and the message shown over the screen
 * (a string resource; RefreshAction 0 dismisses it): the account has no code.
 */
class ThemeSource(@JvmField val context: Application, profiles: UserProfileRepository) : ViewModel() {
    @JvmField
    val code: String = profiles.profileState.value?.subscription?.activationCode.orEmpty()

    @JvmField
    val messageState = MutableStateFlow<Int?>(if (code.isEmpty()) R.string.message_no_activation_code else null)
}
