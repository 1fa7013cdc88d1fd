/*
 * Settings row that covers five link entries chosen by kind: 0 dev tools, 1 user manual, 2 video
 * channel, 3 blog, and any other value the apparel shop. run, getIcon and getTitleRes switch on
 * the same kind, so a new entry needs a branch in all three. isVisible hides only kind 0.
 */
package app.screens.settings

import app.settings2.SettingsEntry
import util.IntentUtil
import app.webview.WebViewRoute
import com.cynenix.android.R

class SettingsLinkItem(
    private val viewModel: DashboardViewModel,
    private val kind: Int
) : SettingsEntry {

    public override fun run() {
        when (this.kind) {
            // Kinds 0 and 1 stay inside the app through the navigation manager. Kinds 2 and above
            // leave the app through IntentUtil.openUrl.
            0 -> {
                viewModel.navigationManager.navigate("/devTools")
            }
            1 -> {
                // The manual opens in the in-app web view, wrapped in a document-viewer address
                // that embeds the manual page. Its title comes from the same string getTitleRes
                // returns.
                val title = viewModel.application.getString(R.string.label_user_manual)
                viewModel.navigationManager.navigate(WebViewRoute.buildWebViewUrl(title, "https://docs.google.com/gview?embedded=true&url=https://company.example/user-manual/?no_nav=1", 16, true))
            }
            2 -> {
                IntentUtil.openUrl(viewModel.application, "https://www.youtube.com/c/CompanyChannel/videos")
            }
            3 -> {
                IntentUtil.openUrl(viewModel.application, "https://blog.company.example/?utm_source=app&utm_medium=more&utm_content=blog&utm_campaign=android")
            }
            else -> {
                IntentUtil.openUrl(viewModel.application, "https://apparel.company.example/collections/all/?utm_source=app&utm_medium=more&utm_content=apparel&utm_campaign=android")
            }
        }
    }

    public override fun isVisible(): Boolean {
        return when (this.kind) {
            0 -> false
            else -> true
        }
    }

    public override fun getIcon(): Int? {
        return when (this.kind) {
            0 -> R.drawable.ic_dev_tools
            1 -> R.drawable.ic_book
            2 -> R.drawable.ic_youtube_black
            3 -> R.drawable.ic_wordpress_black
            else -> R.drawable.ic_shop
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
            0 -> R.string.label_dev_tools
            1 -> R.string.label_user_manual
            2 -> R.string.label_settings_youtube_channel
            3 -> R.string.label_settings_blog
            else -> R.string.label_settings_apparel
        }
    }
}
