package app.membership

import android.app.Application

import androidx.lifecycle.ViewModel

import com.cynenix.android.R

import analytics.AnalyticsTracker

import analytics.NativeNavigationAnalyticsEvent

import app.filter.NavigationManager

import app.profile5.UserProfileRepository

import app.remote3.RemoteClient

import app.subscription.SubscriptionService

import kotlinx.coroutines.GlobalScope

import kotlinx.coroutines.flow.MutableStateFlow

import kotlinx.coroutines.launch

class AnnualUpgradeViewModel(
    val navigationManager: NavigationManager,
    val subscriptionService: SubscriptionService,
    val userRepository: UserProfileRepository,
    private val analytics: AnalyticsTracker,
    private val remoteClient: RemoteClient,
    private val application: Application,
) : ViewModel() {

    val titleState = MutableStateFlow(R.string.title_confirm_to_save)
    val buttonTextState = MutableStateFlow(R.string.button_confirm_annual)

    /**
     * The prices are fixed here rather than read from the subscription; 390 a year is 32.50 a
     * month, and 39 a month before that. The "$%.2f" pattern always shows two decimals, e.g. 32.5f
     * becomes "$32.50".
     */
    val totalPrice = String.format("$%.2f", 390f)
    val priceBeforeDiscount = String.format("$%.2f", 39f)
    val priceAfterDiscount = String.format("$%.2f", 32.5f)

    /**
     * Starts at READY so the confirm button is the first thing shown; PurchaseStatusContent
     * switches the button area on this value.
     */
    val purchaseState = MutableStateFlow(SessionEventHandler.READY)
    /**
     * Starts false, so the support link stays hidden until something sets it to true.
     */
    val isContentVisible = MutableStateFlow(false) // used for animation

    override fun onCleared() {
        // Runs outside the view model scope, which is already cancelled at this point.
        GlobalScope.launch {
            remoteClient.refresh()
        }
    }

    fun trackEvent(event: NativeNavigationEvent) {
        // The sheet name and its screen id are fixed, so every event from this screen carries the
        // same values.
        analytics.track(NativeNavigationAnalyticsEvent("upgradeMembershipActionSheet", 131, context = event.name, contextId = event.screenId))
    }
}
