/*
 * Runs the annual upgrade's purchase, drives the confirmation sheet through the flows it is given,
 * and reports each step to analytics. It also opens the support page and adds overloads that take
 * colours as packed longs. The sheet's flows must exist before the flow runs, because it only
 * writes to them. The view model supplies the subscription service, the user repository and the
 * navigation manager.
 */
package app.membership

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import app.filter.NavigationManager
import app.flags.Environment
import app.webview.WebViewRoute
import com.cynenix.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation

// Written new: the annual upgrade's names that no file of the first commit declares (ConfirmUpgradeAction and the
// sheet's composables in AnnualUpgradeScreens.kt call them).

/** The steps of the annual upgrade that the view model reports to analytics. */
enum class BotDifficulty : NativeNavigationEvent {
    CONFIRMING_UPGRADE, ERROR, TRY_AGAIN, SUCCESS;

    /**
     * Every step reports the same screen; name comes from the enum constant itself, which
     * satisfies the interface.
     */
    override val screenId: String get() = "upgradeMembership"
}

/**
 * The upgrade that ConfirmUpgradeAction starts, as SubscriptionFlow.kt's upgradeToAnnualBlock runs it on the sheet's
 * states: a failure shows the error and, after two seconds, the retry button and the support link; a success
 * reloads the profile and goes home after two seconds.
 */
class SubscriptionFlow(
    private val viewModel: AnnualUpgradeViewModel,
    private val customerId: String,
    private val purchaseState: MutableStateFlow<SessionEventHandler>,
    private val titleState: MutableStateFlow<Int>,
    private val buttonTextState: MutableStateFlow<Int>,
    private val isContentVisible: MutableStateFlow<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Branches on the Result only: when isFailure is true, the error path runs.
        if (viewModel.subscriptionService.upgradeToAnnual(customerId).isFailure) {
            purchaseState.value = SessionEventHandler.TRANSACTION_ERROR
            buttonTextState.value = R.string.button_try_again
            titleState.value = R.string.title_something_went_wrong
            viewModel.trackEvent(BotDifficulty.ERROR)
            // The error state stays for two seconds before the sheet returns to READY with its
            // content shown, so a retry starts from the ready state.
            delay(2000L)
            viewModel.trackEvent(BotDifficulty.TRY_AGAIN)
            purchaseState.value = SessionEventHandler.READY
            isContentVisible.value = true
        } else {
            purchaseState.value = SessionEventHandler.SUCCESS
            titleState.value = R.string.title_success
            viewModel.trackEvent(BotDifficulty.SUCCESS)
            // The refresh starts before the pause, not after the move home.
            viewModel.userRepository.refreshProfile()
            delay(2000L)
            // delay is cancellable: if the scope ends during the two seconds, home is never
            // opened. The same holds for the error path's pause.
            viewModel.navigationManager.navigate("/home")
        }
    }
}

/** The support page (the environment's `supportUrl` setting) in the web viewer. */
fun NavigationManager.openCustomerSupport() = navigate(WebViewRoute.create("", Environment.PROD.supportUrl))

// The sheet gives the theme's colours (app.theme5.ThemeColors) as they are stored: packed colour values.
internal fun Modifier.background(color: Long): Modifier = background(Color(color.toULong()))

/**
 * Like the background overload, this reads the packed long as the Color's value bits.
 */
internal fun Modifier.border(width: Dp, color: Long, shape: Shape): Modifier = border(width, Color(color.toULong()), shape)

/**
 * Picked over Compose's own TextStyle when the colour argument is a Long.
 */
internal fun TextStyle(color: Long, fontFamily: FontFamily, fontSize: TextUnit, fontWeight: FontWeight, lineHeight: TextUnit) =
    TextStyle(color = Color(color.toULong()), fontFamily = fontFamily, fontSize = fontSize, fontWeight = fontWeight, lineHeight = lineHeight)
