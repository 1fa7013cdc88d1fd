/*
 * Settings row for the Google Fit integration whose subtitle and connectedState both come from the
 * service's connection status at construction. It runs no action and reports itself hidden and
 * disabled.
 */
package app.screens.settings

import kotlinx.coroutines.Job as SessionHandle
import app.settings2.SettingsEntry
import com.cynenix.android.R
import kotlinx.coroutines.flow.MutableStateFlow

class GoogleFitItem(private val viewModel: DashboardViewModel) : SettingsEntry {

    private val subtitle: String
    val connectedState: MutableStateFlow<Boolean>
    var sessionHandle: SessionHandle? = null

    init {
        val svc = viewModel.googleFitIntegrationService
        // Chosen once here, so a later connect or disconnect leaves the subtitle unchanged, while
        // connectedState can still be updated by whoever holds it.
        subtitle = viewModel.application.getString(
            if (svc.isConnected()) R.string.subtitle_google_fit_connected
            else R.string.subtitle_send_activities_to_google_fit
        )
        connectedState = MutableStateFlow(svc.isConnected())
    }

    public override fun run() {
    }

    public override fun isVisible(): Boolean {
        return false
    }

    public override fun getIcon(): Int? {
        return R.drawable.ic_google_fit
    }

    public override fun getLabel(): String {
        return subtitle
    }

    public override fun isEnabled(): Boolean {
        return false
    }

    public override fun getTitleRes(): Int {
        return R.string.title_google_fit
    }
}
