/*
 * Acts as the welcome screen's listener and turns each of its three actions into one navigation
 * call. The two terms links open web view routes, and the sign-in button goes to the email login
 * route.
 */
package app.welcome

import android.app.Application
import androidx.lifecycle.ViewModel
import com.cynenix.android.R
import app.filter.NavigationManager
import app.webview.WebViewRoute

class WelcomeViewModel(
    val application: Application,
    val navigationManager: NavigationManager
) : ViewModel(),
    WelcomeListener {
    /**
     * The web view title uses the same string resource as the tapped link text.
     */
    override fun onConfirm() {
        navigationManager.navigate(
            WebViewRoute.create(
                application.getString(R.string.label_terms_of_service),
                "https://mobile.example/terms-of-service.html"
            )
        )
    }

    override fun onDismiss() {
        navigationManager.navigate(
            WebViewRoute.create(
                application.getString(R.string.label_privacy_policy),
                "https://mobile.example/privacy-policy.html"
            )
        )
    }

    override fun onSkip() {
        navigationManager.navigate("/emailLogin")
    }
}
