/*
 * Compose screens for console activation and account status. showConsoleDetails and
 * showAccountUpdate each read an ActivationViewModel's status, title, description and icon flows
 * as state, so they redraw when those values change. Both screens end with showAccountActions,
 * which picks its buttons from the BadgeType status and sends clicks back to the view model's
 * handlers. showConsoleDetails also places the activation prompt and the console image block above
 * a scrolling text column. The file-level JvmName sets the JVM class name that holds these
 * functions to ConsoleScreens.
 */
@file:JvmName("ConsoleScreens")

package app.account

import android.support.v4.media.session.b_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.combo2.LiveSettingsComponents
import app.divider.SectionDivider
import app.components.PrimaryButton
import app.secondary.SecondaryButton
import app.styles.LinkStyles
import app.theme5.Dimens
import app.theme5.ThemeColors
import app.ui2.LoadingMessage
import com.cynenix.android.R

// =========================
// ACCOUNT ACTIONS
// =========================
@Composable
fun showAccountActions(
    accountUpdateState: BadgeType,
    onDoneClick: () -> Unit,
    onOpenCustomerDashboardClick: () -> Unit,
    onCheckAccountStatusClick: () -> Unit
) {
    // PAID STATE
    if (accountUpdateState == BadgeType.PAID) {
        // The first button depends only on PAID. A paid account gets Done, while every other
        // status, including UNPAID and UPDATING, gets the customer dashboard button.
        PrimaryButton(
            text = stringResource(R.string.label_done),
            onClick = { onDoneClick() },
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
        )
    } else {
        // ANY OTHER STATE
        PrimaryButton(
            text = stringResource(R.string.button_go_to_customer_dashboard),
            onClick = { onOpenCustomerDashboardClick() },
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
        )
    }

    // This 12 dp gap is drawn in every status, even when nothing follows it, as with PAID.
    Spacer(Modifier.size(12.dp))

    // The second slot works by status: UNPAID offers a status check, UPDATING shows a loading
    // message in its place, and any other status, such as PAID, leaves the slot empty. Within this
    // composable a check can be started only from UNPAID, and while it runs the message replaces
    // the button.
    if (accountUpdateState == BadgeType.UNPAID) {
        SecondaryButton(
            text = stringResource(R.string.button_check_account_status),
            onClick = { onCheckAccountStatusClick() },
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
        )
    } else {
        if (accountUpdateState == BadgeType.UPDATING) {
            LoadingMessage(
                text = stringResource(R.string.label_checking_account_status)
            )
        }
    }
}

// =========================
// ACTIVATION DETAILS
// =========================
@Composable
fun showConsoleDetails(
    state: ActivationViewModel
) {
    // collectAsState subscribes during composition, so a status change recomposes this screen. The
    // one value read here feeds both the description check and the actions below, so they agree
    // within a frame.
    val status = state.status.collectAsState().value

    // fillMaxHeight gives the weighted inner column a bounded height to claim, which is whatever
    // is left after the prompt, the actions and the bottom spacer. The background follows the
    // theme's light or dark flag.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .widthIn(max = Dimens.maxContentWidth)
            .background(
                if (MaterialTheme.colors.isLight) ThemeColors.backgroundLight
                else ThemeColors.backgroundDark
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        showActivationPrompt(state)

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            horizontalAlignment = Alignment.Start
        ) {

            showConsoleImage(state)

            Spacer(Modifier.height(24.dp))

            // With fill = false this column shrinks to its text when the text is short, and is
            // capped at the remaining height when it is long; verticalScroll then scrolls the
            // overflow. For example, a long description scrolls while the image block above stays
            // in place.
            Column(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .padding(horizontal = 32.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                // titleRes is collected as state, so a new resource id from the view model swaps
                // the title text on the next recomposition.
                Text(
                    text = stringResource(state.titleRes.collectAsState().value),
                    textAlign = TextAlign.Start,
                    style = LiveSettingsComponents.titleStyle()
                )

                Spacer(Modifier.height(16.dp))

                // Once the status is PAID the description is hidden and only the title remains;
                // every other status shows it.
                if (status != BadgeType.PAID) {
                    Text(
                        text = stringResource(state.descriptionRes),
                        textAlign = TextAlign.Start,
                        style = LiveSettingsComponents.bodyStyle()
                    )
                }

                SectionDivider(
                    modifier = Modifier.padding(vertical = 16.dp)
                )

                // Copying the property to a local val lets the compiler smart-cast it to a
                // non-null String for Text. Without a serial number, neither the label nor the
                // value is shown.
                val serialNumber = state.serialNumber
                if (serialNumber != null) {
                    Text(
                        text = stringResource(R.string.label_serial_number),
                        style = LiveSettingsComponents.labelStyle()
                    )

                    Spacer(Modifier.height(8.dp))

                    Text(
                        text = serialNumber
                    )
                }
            }
        }

        // The weighted column above fills the spare height, which keeps the actions at the bottom of the screen
        Spacer(Modifier.height(0.dp))

        // The callbacks are bound references to view model methods, so each click goes straight to
        // the matching handler.
        showAccountActions(
            accountUpdateState = status,
            onDoneClick = state::onDoneClick,
            onOpenCustomerDashboardClick = state::onOpenCustomerDashboardClick,
            onCheckAccountStatusClick = state::onCheckAccountStatusClick
        )

        Spacer(Modifier.height(24.dp))
    }
}

// =========================
// ACCOUNT UPDATE SCREEN
// =========================
@Composable
fun showAccountUpdate(
    state: ActivationViewModel
) {
    val status = state.status.collectAsState().value

    // Unlike showConsoleDetails, this column has no fillMaxHeight, so it is only as tall as its
    // content and the actions follow the image directly.
    Column(
        modifier = Modifier
            .widthIn(max = Dimens.maxContentWidth)
            .background(
                if (MaterialTheme.colors.isLight) ThemeColors.backgroundLight
                else ThemeColors.backgroundDark
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Close button at the end of the top row
        Row {
            Spacer(Modifier.weight(1f))

            IconButton(
                onClick = state::onCloseClick,
                modifier = Modifier.padding(12.dp)
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null
                )
            }
        }

        Column(
            modifier = Modifier.padding(horizontal = 44.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(state.titleRes.collectAsState().value),
                textAlign = TextAlign.Center,
                style = LiveSettingsComponents.titleStyle()
            )

            Spacer(Modifier.height(16.dp))

            // This uses the same rule as the details screen, with the description hidden only for
            // PAID, but the text here is centered.
            if (status != BadgeType.PAID) {
                Text(
                    text = stringResource(state.descriptionRes),
                    textAlign = TextAlign.Center,
                    style = LiveSettingsComponents.bodyStyle()
                )
            }
        }

        Spacer(Modifier.height(24.dp))

        // This shows the same 60 dp tinted icon as showConsoleImage. iconRes is collected as
        // state, so a new drawable id redraws it.
        Icon(
            painter = painterResource(state.iconRes.collectAsState().value),
            contentDescription = null,
            modifier = Modifier.size(60.dp),
            tint = ThemeColors.iconTint
        )

        Spacer(Modifier.height(20.dp))

        // isGen2 picks the picture: true gives img_console and false gives ic_trackers_active.
        // heightIn keeps it at least 80 dp tall, inside 24 dp side padding.
        Image(
            painter = painterResource(
                if (state.isGen2) R.drawable.img_console else R.drawable.ic_trackers_active
            ),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth()
                .heightIn(min = 80.dp)
        )

        Spacer(Modifier.height(40.dp))

        showAccountActions(
            accountUpdateState = status,
            onDoneClick = state::onDoneClick,
            onOpenCustomerDashboardClick = state::onOpenCustomerDashboardClick,
            onCheckAccountStatusClick = state::onCheckAccountStatusClick
        )

        Spacer(Modifier.height(40.dp))
    }
}

// =========================
// ACTIVATION PROMPT
// =========================
@Composable
fun showActivationPrompt(
    state: ActivationViewModel
) {
    // Passes the console activation label with the link style, the link color and an underline. A
    // click calls onConsoleLinkClick on the view model.
    b_2.e(
        text = stringResource(R.string.label_console_activation),
        style = LinkStyles.link(),
        onClick = {
            state.onConsoleLinkClick()
        },
        color = ThemeColors.textLink,
        underline = true
    )
}

// =========================
// CONSOLE IMAGE
// =========================
@Composable
fun showConsoleImage(
    state: ActivationViewModel
) {
    // Centers the icon above the console picture on its own image background, with 80 dp spacers
    // giving equal room above and below.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ThemeColors.imageBackground),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Spacer(Modifier.height(80.dp))

        Icon(
            painter = painterResource(state.iconRes.collectAsState().value),
            contentDescription = null,
            modifier = Modifier.size(60.dp),
            tint = ThemeColors.iconTint
        )

        Spacer(Modifier.height(16.dp))

        // This makes the same isGen2 choice as showAccountUpdate, but with a 65 dp minimum height
        // and no side padding, so the picture spans the full width of the block.
        Image(
            painter = painterResource(
                if (state.isGen2) R.drawable.img_console else R.drawable.ic_trackers_active
            ),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 65.dp)
        )

        Spacer(Modifier.height(80.dp))
    }
}
