/*
 * Keeps three state flows in step: status, plus the title and icon resources that show derives
 * from it. Status starts from the console status checker; startUpdate moves it to UPDATING, then
 * to PAID or UNPAID once a profile refresh returns. serialNumber and isGen2 are read again from
 * the console service and checker on every access.
 */
package app.account

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.console3.ConsoleService
import app.filter.NavigationManager
import app.profile5.UserProfileRepository
import app.sync.ConsoleStatusChecker
import com.cynenix.android.R
import com.cynenix.remote.common.message.request.RefreshUserInfoRemoteRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The account's state on the console activation screens: paid, unpaid, or a status check running. */
enum class BadgeType { PAID, UNPAID, UPDATING }

/**
 * The console activation screens (ConsoleScreens.kt): the connected console needs an account whose membership is
 * active. Unpaid, the user goes to the customer dashboard to pay and then checks the account's status again: the
 * profile is loaded anew, and once the membership is active the console is told to load the account again.
 * Its clicks are AccountLinkAction's kinds; its screens AccountDispatchAction's.
 */
class ActivationViewModel(
    @JvmField val application: Application,
    @JvmField val navigationManager: NavigationManager,
    private val userProfileRepository: UserProfileRepository,
    private val consoleService: ConsoleService,
    private val consoleStatusChecker: ConsoleStatusChecker,
) : ViewModel() {
    /**
     * Read once, when the view model is created; after that the status changes only through
     * startUpdate.
     */
    val status = MutableStateFlow(if (consoleStatusChecker.hasActiveSubscription()) BadgeType.PAID else BadgeType.UNPAID)
    val titleRes = MutableStateFlow(titleOf(status.value))
    val iconRes = MutableStateFlow(iconOf(status.value))
    val descriptionRes: Int = R.string.description_console_activation

    /** The connected console's serial number; null while no console has sent its system info. */
    val serialNumber: String? get() = consoleService.errorState.value?.serialNumber

    /** A second-generation console (else the trackers alone): the image shows which. */
    val isGen2: Boolean get() = consoleStatusChecker.isGen2()

    /**
     * Each handler builds a new AccountLinkAction and runs it at once; the integer is the only
     * argument that differs, so renumbering changes what a button does.
     */
    fun onCloseClick() = AccountLinkAction(this, 0).invoke()
    fun onDoneClick() = AccountLinkAction(this, 1).invoke()
    fun onOpenCustomerDashboardClick() = AccountLinkAction(this, 2).invoke()
    fun onCheckAccountStatusClick() = AccountLinkAction(this, 3).invoke()
    fun onConsoleLinkClick() = AccountLinkAction(this, 4).invoke()

    /** Checks the account's status again: UPDATING until the profile has been loaded. */
    fun startUpdate() {
        // Set before launching, so the screen shows UPDATING at once while the refresh is still
        // pending.
        show(BadgeType.UPDATING)
        // Runs in viewModelScope, so clearing the view model cancels the refresh; two quick taps
        // start two refreshes, and the last one to finish sets the badge.
        viewModelScope.launch { showAccountUpdated() }
    }

    private suspend fun showAccountUpdated() {
        val profile = userProfileRepository.refreshProfile().getOrNull()
        // The != true test treats a failed refresh, a missing subscription or status, and an
        // inactive membership alike: all of them show UNPAID.
        if (profile?.subscription?.status?.isActive != true) return showUnpaidStatus()
        // The console holds the account it was given: it loads it again to take the membership.
        if (consoleService.isConnected.value) consoleService.sendMessage(RefreshUserInfoRemoteRequest(profile.id))
        show(BadgeType.PAID)
    }

    private fun showUnpaidStatus() = show(BadgeType.UNPAID)

    private fun show(badge: BadgeType) {
        status.value = badge
        titleRes.value = titleOf(badge)
        iconRes.value = iconOf(badge)
    }

    /**
     * UPDATING and UNPAID share the activation title and the warning icon; only PAID switches
     * both.
     */
    private fun titleOf(badge: BadgeType) =
        if (badge == BadgeType.PAID) R.string.title_account_updated else R.string.title_console_activation

    private fun iconOf(badge: BadgeType) = if (badge == BadgeType.PAID) R.drawable.ic_console_check else R.drawable.ic_warning
}
