/*
 * Renders the annual upgrade sheet from the state held by AnnualUpgradeViewModel, and turns taps
 * back into calls on that view model and its navigation manager. AnnualUpgradeContent is the entry
 * point: it stacks a close button, the title, PriceSummary and PurchaseStatusContent in one
 * column. Each composable reads the view model's flows through collectAsState, so any change to
 * the title, button label, purchase state or visibility flag recomposes the affected part. The
 * view model owns all of this state, and the composables only read it. CommitToGoalContent passes
 * any PromptHandler straight to the shared prompt UI.
 */
package app.membership

import androidx.compose.animation.AnimatedVisibility

import androidx.compose.foundation.background

import androidx.compose.foundation.border

import androidx.compose.foundation.layout.Box

import androidx.compose.foundation.layout.Column

import androidx.compose.foundation.layout.Row

import androidx.compose.foundation.layout.Spacer

import androidx.compose.foundation.layout.fillMaxWidth

import androidx.compose.foundation.layout.height

import androidx.compose.foundation.layout.padding

import androidx.compose.foundation.shape.RoundedCornerShape

import androidx.compose.foundation.text.ClickableText

import androidx.compose.material.Icon

import androidx.compose.material.IconButton

import androidx.compose.material.MaterialTheme

import androidx.compose.material.Text

import androidx.compose.material.icons.Icons

import androidx.compose.material.icons.filled.Close

import androidx.compose.runtime.Composable

import androidx.compose.runtime.collectAsState

import androidx.compose.runtime.getValue

import androidx.compose.ui.Alignment

import androidx.compose.ui.Modifier

import androidx.compose.ui.graphics.Color

import androidx.compose.ui.res.stringResource

import androidx.compose.ui.text.AnnotatedString

import androidx.compose.ui.text.TextStyle

import androidx.compose.ui.text.font.FontWeight

import androidx.compose.ui.text.style.TextDecoration

import androidx.compose.ui.unit.dp

import androidx.compose.ui.unit.sp

import com.cynenix.android.R

import app.achievements.ui.TintedSurface

import app.combo2.LiveSettingsComponents

import app.theme5.ThemeColors

import app.typography.appFontFamily

import app.ui.prompt.PromptContent

import app.ui.prompt.PromptHandler

import app.ui2.errorMessage

import app.ui2.loadingIndicator

import app.ui2.successMessage

import app.ui3.ActionButton

@Composable
internal fun PurchaseStatusContent(
    state: AnnualUpgradeViewModel,
) {
    // Collecting as Compose state makes the status switch below recompose on every new purchase
    // state value.
    val purchaseStatus by state.purchaseState
        .collectAsState()
    val buttonText by state.buttonTextState
        .collectAsState()

    // The flow starts false in the view model, so the support link stays hidden until something
    // sets it true; AnimatedVisibility then animates it in or out.
    val isContentVisible by state.isContentVisible.collectAsState()
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AnimatedVisibility(
            visible = isContentVisible,
            content = {
                ContactSupportContent(state = state)
            },
        )

        Box(
            modifier = Modifier
                .padding(
                    horizontal = 24.dp,
                ),
        ) {
            // Each purchase state maps to exactly one control in the same padded box, so the
            // button is replaced in place by the spinner, the error or the success text.
            when (purchaseStatus) {
                SessionEventHandler.READY -> {
                    // buttonText is a string resource id taken from buttonTextState, so the label
                    // is resolved here against the current configuration.
                    ActionButton(
                        label = stringResource(buttonText),
                        onClick = { ConfirmUpgradeAction(state, 0).invoke() },
                        modifier = Modifier.fillMaxWidth(),
                    )
                }

                SessionEventHandler.LOADING -> {
                    loadingIndicator(
                        label = stringResource(R.string.label_confirming_annual),
                    )
                }

                SessionEventHandler.TRANSACTION_ERROR -> {
                    errorMessage(
                        message = stringResource(R.string.label_transaction_error),
                    )
                }

                SessionEventHandler.SUCCESS -> {
                    successMessage(
                        message = stringResource(R.string.label_you_switched_to_annual),
                    )
                }
            }
        }
    }
}

@Composable
internal fun ContactSupportContent(
    state: AnnualUpgradeViewModel,
) {
    // The plain string carries no spans, and onClick ignores the tapped offset, so a tap anywhere
    // on the text opens customer support.
    val contactCustomerMessage = AnnotatedString(stringResource(R.string.label_contact_customer_support))

    ClickableText(
        text = contactCustomerMessage,
        modifier = Modifier.padding(bottom = 20.dp),
        style = TextStyle(
            color = ThemeColors.pink,
            fontFamily = appFontFamily(),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 18.sp,
        ),
        onClick = {
            state.navigationManager.openCustomerSupport()
        },
    )
}

@Composable
internal fun PriceSummary(
    priceBeforeDiscount: String,
    priceAfterDiscount: String,
    totalPrice: String,
) {
    // The border comes after the 24dp padding in the modifier chain, so it is drawn inside that
    // outer margin rather than at the screen edge.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp)
            .border(1.dp, ThemeColors.surfaceVariant, RoundedCornerShape(16.dp)),
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the label all the width left after the total price, so long
                // translations wrap while the price keeps its natural width at the right.
                Text(
                    text = stringResource(id = R.string.label_card_will_be_charged),
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 24.dp),
                    style = LiveSettingsComponents.labelSecondaryTextStyle(),
                )
                Text(
                    text = totalPrice,
                    style = TextStyle(
                        fontFamily = appFontFamily(),
                        fontSize = 26.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 24.sp,
                    ),
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // Placed between two 16dp spacers, this separates the charged total from the monthly
            // breakdown.
            TintedSurface()

            Spacer(modifier = Modifier.height(16.dp))

            // Monthly breakdown
            Row {
                Text(
                    text = stringResource(id = R.string.label_before),
                    style = LiveSettingsComponents.labelSecondaryTextStyle(),
                )
                // The weighted spacer pushes the price to the right edge whatever the label width.
                Spacer(modifier = Modifier.weight(1f))

                // The line-through marks this as the price before the discount, shown next to the
                // discounted one below.
                Text(
                    text = priceBeforeDiscount,
                    style = TextStyle(
                        fontFamily = appFontFamily(),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold,
                        lineHeight = 24.sp,
                        textDecoration = TextDecoration.LineThrough,
                    ),
                )
            }

            Spacer(modifier = Modifier.height(10.dp))

            Row {
                Text(
                    text = stringResource(id = R.string.label_after_ten_percent_off),
                    style = LiveSettingsComponents.labelTextStyle(),
                )
                Spacer(modifier = Modifier.weight(1f))

                Text(
                    text = priceAfterDiscount,
                    style = LiveSettingsComponents.primaryTextStyle(),
                )
            }
        }
    }
}

/**
 * Composable content for the annual upgrade sheet.
 */
@Composable
fun AnnualUpgradeContent(
    state: AnnualUpgradeViewModel,
) {
    val titleText by state.titleState
        .collectAsState()

    // Only the column background follows the theme; the close icon below keeps a fixed white tint
    // on both the rose and the black background.
    val backgroundColor = if (MaterialTheme.colors.isLight) ThemeColors.rose else ThemeColors.black
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = backgroundColor),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row {
            // The weighted spacer pushes the close button to the trailing end of the row.
            Spacer(Modifier.weight(1f))
            IconButton(
                onClick = { state.navigationManager.onBackPressed(null) },
                modifier = Modifier.padding(12.dp),
            ) {
                // The null content description gives the icon no spoken label.
                Icon(imageVector = Icons.Filled.Close, contentDescription = null, tint = Color.White)
            }
        }

        Text(
            text = stringResource(id = titleText),
            style = TextStyle(
                fontFamily = appFontFamily(),
                fontSize = 24.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 36.sp,
            ),
        )

        Spacer(Modifier.height(16.dp))

        // The view model's preformatted prices, "$39.00" and "$32.50" from the default-locale
        // format, are inserted as arguments into the per-month string. The total, "$390.00", is
        // passed through unchanged.
        PriceSummary(
            priceBeforeDiscount = stringResource(R.string.label_price_per_month, state.priceBeforeDiscount),
            priceAfterDiscount = stringResource(R.string.label_price_per_month, state.priceAfterDiscount),
            totalPrice = state.totalPrice,
        )

        Spacer(Modifier.height(16.dp))

        // The whole view model is passed down, because the status area needs its flows, its
        // navigation manager and the confirm action.
        PurchaseStatusContent(
            state = state,
        )

        Spacer(Modifier.height(40.dp))
    }
}

@Composable
fun CommitToGoalContent(state: PromptHandler) {
    PromptContent(state = state)
}
