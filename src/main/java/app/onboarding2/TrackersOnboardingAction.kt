package app.onboarding2

import android.app.Application
import util.IntentUtil
import app.webview.WebViewRoute
import com.cynenix.android.R

/**
 * Action run for the trackers onboarding view model, chosen by [actionType].
 *
 * @param actionType Type of action
 */
class TrackersOnboardingAction(
    val viewModel: TrackersOnboardingViewModel,
    val actionType: Int,
) : (() -> Unit) {

    /**
     * Codes 0, 1 and 2 come from the screen's buttons; any other value, including the 3 passed by
     * the view model as the dialog's completion action, falls through to disconnecting the
     * trackers.
     */
    override fun invoke() {
        when (actionType) {
            0 -> {
                // FAQ and customer support
                IntentUtil.openUrl(
                    context = viewModel.getApplication<Application>(),
                    url = "http://support.company.example/",
                )
            }
            1 -> {
                // Next button
                viewModel.onNextClicked()
            }
            2 -> {
                // User manual
                val application = viewModel.getApplication<Application>()
                // Flags 16 (errors not ignored) and retry are passed through to the web view route
                // unchanged.
                viewModel.navigationManager.navigate(
                    WebViewRoute.buildWebViewUrl(
                        application.getString(R.string.label_user_manual),
                        "https://docs.google.com/gview?embedded=true&url=https://company.example/user-manual/?no_nav=1",
                        16,
                        true,
                    )
                )
            }
            else -> {
                // Reached for every code outside 0..2, so a mistyped code disconnects instead of
                // failing.
                viewModel.trackerConnection.disconnect()
            }
        }
    }
}
