package feature.wifisetup

import androidx.lifecycle.SavedStateHandle
import app.wificonnection.WifiConnectionRoute
import com.cynenix.android.R

/**
 * Kind 0 stores the entered password and opens the connection screen. Other kinds show the
 * incorrect-password message when the returned state reports a password error.
 */
class WifiNameCallback(
    private val viewModel: WifiPasswordViewModel,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // A null result is treated as an empty password, so navigation still happens with
                // an empty string.
                val password = p1 as String? ?: ""
                viewModel.password = password
                viewModel.navigationManager.navigate(
                    WifiConnectionRoute.buildUrl(viewModel.wifiName, password)
                )
            }
            else -> {
                // Any kind other than 0 expects a SavedStateHandle; any other argument throws a
                // ClassCastException.
                val savedStateHandle = p1 as SavedStateHandle
                // Both keys must match: an error flag from another screen's bundle is ignored.
                if (savedStateHandle.get<String>("KEY_BUNDLE_NAME") == "WifiPassword" &&
                    savedStateHandle.get<Boolean>("isPasswordError") == true
                ) {
                    viewModel.errorMessage.value = viewModel.application.getString(R.string.label_wifi_password_incorrect)
                }
            }
        }
    }
}
