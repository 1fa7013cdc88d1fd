/*
 * Settings row shared by two entries, picked by which public constructor is called: view model
 * first gives kind 0, the help center, and the reverse order gives kind 1, the community entry.
 * run, getIcon and getTitleRes each branch on kind. Both actions depend on whether a console was
 * ever connected.
 */
package app.screens.settings

import app.navigation2.WhatsNewDestination
import app.settings2.SettingsEntry
import app.sync.ConsoleStatusChecker
import util.IntentUtil
import app.webview.WebViewRoute
import app.ui.prompt.PromptDefaults
import com.cynenix.android.R

class HelpCenterItem private constructor(
    private val viewModel: DashboardViewModel,
    private val featureFlags: ConsoleStatusChecker,
    private val kind: Int
) : SettingsEntry {

    constructor(viewModel: DashboardViewModel, featureFlags: ConsoleStatusChecker) : this(viewModel, featureFlags, 0)

    constructor(featureFlags: ConsoleStatusChecker, viewModel: DashboardViewModel) : this(viewModel, featureFlags, 1)

    public override fun run() {
        when (this.kind) {
            0 -> {
                val title = viewModel.application.getString(R.string.label_settings_help_center)
                // The help page address depends on the console-connection flag, so users who have
                // connected a console see a different page from those who have not. The page opens
                // in the in-app web view.
                val url = if (featureFlags.wasConsoleConnected()) "https://company.example/etmjn/" else "http://support.company.example/"
                viewModel.navigationManager.navigate(
                    WebViewRoute.buildWebViewUrl(title, url, 8, false)
                )
            }
            else -> {
                // Console users go to the in-app what's-new screen, built from the default prompt
                // value. A null path makes the tap do nothing. Other users get an external group
                // page opened through an intent.
                if (featureFlags.wasConsoleConnected()) {
                    val path = WhatsNewDestination.buildPath(PromptDefaults.lazyDefault.value)
                    if (path != null) {
                        viewModel.navigationManager.navigate(path)
                    }
                } else {
                    IntentUtil.openUrl(viewModel.application, "https://www.facebook.com/groups/100000000000001")
                }
            }
        }
    }

    public override fun isVisible(): Boolean {
        return true
    }

    public override fun getIcon(): Int? {
        return when (this.kind) {
            0 -> R.drawable.ic_help
            else -> R.drawable.ic_facebook
        }
    }

    public override fun getLabel(): String? {
        return null
    }

    public override fun isEnabled(): Boolean {
        return true
    }

    public override fun getTitleRes(): Int {
        return when (this.kind) {
            0 -> R.string.label_settings_help_center
            else -> R.string.label_settings_join_community
        }
    }
}
