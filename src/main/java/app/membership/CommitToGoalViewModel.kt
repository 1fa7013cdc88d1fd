/*
 * Provides the data and actions for a commit-to-goal prompt by implementing PromptHandler. All
 * strings are read once from the Application at construction. The title is the continue button
 * label, the message is the goal label, and the options are a single Section. Cancelling navigates
 * to the annual upgrade bottom sheet route, and confirming goes back.
 */
package app.membership

import android.app.Application

import androidx.lifecycle.ViewModel

import com.cynenix.android.R

import app.promo.Section

import app.filter.NavigationManager

import app.remote3.RemoteClient

import app.ui.prompt.PromptHandler

import kotlinx.coroutines.GlobalScope

import kotlinx.coroutines.launch

class CommitToGoalViewModel(
    application: Application,
    private val remoteClient: RemoteClient,
    private val navigationManager: NavigationManager,
) : ViewModel(), PromptHandler {

    private val continueLabel: String = application.getString(R.string.button_continue)

    private val goalLabel: String = application.getString(R.string.label_commit_to_your_goal)

    /**
     * The list always holds one section, made of a title, the upgrade message and an image
     * address.
     */
    private val goalItems: List<Section> = listOf(
        Section(
            application.getString(R.string.title_commit_to_your_goal),
            application.getString(R.string.label_annual_upgrade_message),
            "https://us-west-2.graphassets.com/PROJECT_ID/ASSET_ID",
        ),
    )

    override fun getTitle() = continueLabel
    override fun getOptions() = goalItems
    override fun getMessage(): String = goalLabel

    /**
     * Cancelling leads to the annual upgrade sheet instead of simply closing.
     */
    override fun onCancel() {
        navigationManager.navigate("/annualUpgradeBottomSheet")
    }

    override fun onConfirm() {
        navigationManager.onBackPressed(null)
    }

    override fun onCleared() {
        // Runs outside the view model scope, which is already cancelled at this point.
        GlobalScope.launch {
            remoteClient.refresh()
        }
    }
}
