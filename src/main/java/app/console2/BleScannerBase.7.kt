package app.console2

import alerts.AlertMessage
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.workout2.BotDifficulty
import com.cynenix.android.R
import app.dimens.DimensionSource
import errors.ErrorBannerState
import fonts.brandFontFamily
import gestures.SpecProvider
import opponents.BackPressHandler
import opponents.ChooseOpponent
import opponents.botAvatarUrl
import opponents.botDescriptionRes
import opponents.botNameRes
import app.partner.workout.FenroTraViewModel
import app.navigation3.StatusBarViewModel
import theme.CornerRadiusMedium
import theme.ErrorRed
import theme.ErrorRedSurface
import theme.Gray200
import theme.Gray700
import theme.TextDark
import theme.TextLight
import theme.screenBackground
import typography.bodyTextStyle
import typography.sectionTitleStyle
import talberex.FenroTraMode

abstract class BleScannerBase : SpecProvider {

    companion object {
        const val DEFAULT_FLAGS = 0

        /** Partner workout setup screen composable. */
        @JvmStatic
        @Composable
        fun partnerSelectionScreen(state: FenroTraViewModel) {
            BackPressHandler(onBack = { state.onBackPressed() })
            // partnerSession is kept as State rather than delegated so the click handler reads
            // partnerSession.value at click time, not the value captured at composition.
            val partnerSession = state.partnerSession.collectAsState()
            val nearbyPartners by state.nearbyPartners.collectAsState()
            val selectedPartnerId by state.selectedPartnerId.collectAsState()

            Column(
                modifier = Modifier.background(MaterialTheme.colors.screenBackground),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                renderHeader(onClose = { state.onCloseClicked() })
                Spacer(Modifier.height(12.dp))
                // weight(1f) lets the scrolling list take the height left between the header and
                // the confirm button, so the button stays in view instead of scrolling off.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .weight(1f)
                        .padding(horizontal = 16.dp),
                ) {
                    val titleColor = if (MaterialTheme.colors.isLight) Gray700 else TextLight
                    val mode by state.modeFlow.collectAsState()

                    if (state.showNearbyPartners) {
                        Text(
                            text = stringResource(R.string.title_partner_selection_nearby),
                            modifier = Modifier.padding(bottom = 12.dp),
                            color = titleColor,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = sectionTitleStyle(),
                        )
                        Text(
                            text = stringResource(R.string.label_partner_selection_nearby_description),
                            modifier = Modifier.padding(bottom = 12.dp),
                            style = bodyTextStyle(),
                        )
                        for (partner in nearbyPartners) {
                            // The subtitle is the same for every partner; it is read inside the
                            // loop, once per row.
                            val subtitle = stringResource(R.string.subtitle_near_you)
                            // A nearby partner is marked selected only when the mode is PARTNER
                            // and its id matches; a matching id alone is not enough, so switching
                            // to another mode clears the highlight without resetting
                            // selectedPartnerId.
                            val isSelected =
                                mode == FenroTraMode.PARTNER && partner.id == selectedPartnerId
                            ChooseOpponent(
                                name = partner.name,
                                imageUrl = partner.avatarUrl,
                                title = partner.name,
                                subtitle = subtitle,
                                selected = isSelected,
                                onClick = { state.onPartnerSelected(partner, partnerSession.value) },
                            )
                            Spacer(Modifier.height(8.dp))
                        }
                        // The guest row sits inside the nearby section, so it never appears when
                        // showNearbyPartners is false, even if isGuestAvailable is true.
                        if (state.isGuestAvailable) {
                            ChooseOpponent(
                                iconRes = R.drawable.ic_gender_neutral,
                                title = stringResource(R.string.label_guest),
                                subtitle = stringResource(R.string.subtitle_partner_selection_guest),
                                selected = mode == FenroTraMode.GUEST,
                                onClick = { state.onGuestSelected() },
                            )
                        }
                        Spacer(Modifier.height(32.dp))
                    }

                    // This section reuses the nearby-partners title and swaps the partner list for
                    // an explanation. If both flags are true, the title is shown twice.
                    if (state.showKickboxingUnavailable) {
                        Text(
                            text = stringResource(R.string.title_partner_selection_nearby),
                            modifier = Modifier.padding(bottom = 12.dp),
                            color = titleColor,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = sectionTitleStyle(),
                        )
                        Text(
                            text = stringResource(R.string.label_partner_workout_not_available_for_kickboxing),
                            modifier = Modifier.padding(bottom = 12.dp),
                            style = bodyTextStyle(),
                        )
                    }

                    // This section uses an inline title style rather than sectionTitleStyle(), so
                    // changes to the shared style do not reach this heading.
                    if (state.showVirtualOpponents) {
                        Text(
                            text = stringResource(R.string.title_virtual_opponent),
                            modifier = Modifier.padding(bottom = 12.dp),
                            color = titleColor,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyle(
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = brandFontFamily(),
                                lineHeight = 24.sp,
                            ),
                        )

                        // The bot row is shown only when a difficulty is set; a null difficulty
                        // hides the row and its trailing spacer together.
                        val difficulty = state.botDifficulty.collectAsState().value
                        if (difficulty != null) {
                            val name = stringResource(botNameRes(difficulty))
                            val imageUrl = botAvatarUrl(difficulty)
                            // The when is exhaustive over BotDifficulty with no else branch, so
                            // adding a difficulty fails compilation here until it gets an
                            // extended-name string.
                            val extendedNameRes = when (difficulty) {
                                BotDifficulty.EASY -> R.string.fc_bot_extended_name_easy
                                BotDifficulty.MEDIUM -> R.string.fc_bot_extended_name_medium
                                BotDifficulty.HARD -> R.string.fc_bot_extended_name_hard
                                BotDifficulty.BEAST -> R.string.fc_bot_extended_name_beast
                            }
                            ChooseOpponent(
                                name = name,
                                imageUrl = imageUrl,
                                title = stringResource(extendedNameRes),
                                subtitle = stringResource(botDescriptionRes(difficulty)),
                                enabled = true,
                                selected = mode == FenroTraMode.BOT,
                                highlighted = false,
                                onClick = { state.onBotSelected() },
                            )
                            Spacer(Modifier.height(12.dp))
                        }

                        val customBot = state.customBot.collectAsState().value
                        if (customBot != null) {
                            ChooseOpponent(
                                name = customBot.name,
                                imageUrl = customBot.avatarUrl,
                                title = customBot.name,
                                subtitle = customBot.description,
                                enabled = true,
                                selected = mode == FenroTraMode.BOT,
                                highlighted = false,
                                onClick = { state.onCustomBotSelected() },
                            )
                            Spacer(Modifier.height(12.dp))
                        }

                        // The personal-record row is always listed; without a record it is shown
                        // disabled rather than hidden.
                        ChooseOpponent(
                            name = state.userName,
                            imageUrl = state.userAvatarUrl,
                            title = stringResource(R.string.title_personal_record),
                            subtitle = stringResource(R.string.subtitle_vs_you),
                            enabled = state.hasPersonalRecord,
                            selected = mode == FenroTraMode.SELF,
                            onClick = { state.onPersonalRecordSelected() },
                        )
                        Spacer(Modifier.height(12.dp))

                        // A null leaderboard title falls back to the generic string resource; the
                        // image URL has no fallback and is passed on as it is.
                        val leaderboardImageUrl = state.leaderboardImageUrl.collectAsState().value
                        val leaderboardTitle = state.leaderboardTitle.collectAsState().value
                            ?: stringResource(R.string.title_leaderboard)
                        ChooseOpponent(
                            imageUrl = leaderboardImageUrl,
                            title = leaderboardTitle,
                            subtitle = stringResource(R.string.subtitle_vs_opponent),
                            enabled = state.isLeaderboardAvailable.collectAsState().value,
                            selected = mode == FenroTraMode.LEADERBOARD,
                            highlighted = false,
                            onClick = { state.onLeaderboardSelected() },
                        )
                        Spacer(Modifier.height(32.dp))

                        ChooseOpponent(
                            iconRes = R.drawable.ic_no_opponent,
                            title = stringResource(R.string.label_no_opponent),
                            subtitle = stringResource(R.string.subtitle_vs_solo),
                            selected = mode == FenroTraMode.SOLO,
                            onClick = { state.onSoloSelected() },
                        )
                        Spacer(Modifier.height(16.dp))
                    }
                }

                // The confirm button is outside the scrolling column, so it stays fixed below the
                // list.
                renderConfirmButton(state)
            }
        }

        /** Bordered error banner; shows the message only when one is set. */
        @JvmStatic
        @Composable
        fun errorBanner(error: ErrorBannerState, onDismiss: () -> Unit) {
            Box(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .clip(RoundedCornerShape(CornerRadiusMedium))
                    .border(
                        BorderStroke(1.dp, if (MaterialTheme.colors.isLight) Gray200 else Gray700),
                        RoundedCornerShape(CornerRadiusMedium),
                    )
                    .background(ErrorRedSurface)
                    .fillMaxWidth(),
            ) {
                // The box, border and trailing spacer are drawn even when messageRes is null, so
                // an empty banner still takes up room and shows an empty red-surfaced outline.
                val messageRes = error.messageRes
                if (messageRes != null) {
                    AlertMessage(
                        stringResource(messageRes),
                        null,
                        if (MaterialTheme.colors.isLight) TextDark else TextLight,
                        R.drawable.ic_error_filled,
                        ErrorRed,
                        true,
                        onClick = { onDismiss() },
                    )
                }
            }
            Spacer(Modifier.size(8.dp))
        }

        /** Status content; starts loading once when first shown. */
        @JvmStatic
        @Composable
        fun opponentContent(state: StatusBarViewModel, dimens: DimensionSource) {
            // The Unit key runs load() once, when the content enters composition. Recomposition
            // does not run it again; leaving composition and coming back does.
            LaunchedEffect(Unit) { state.load() }
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                ContentPanel(state, dimens)
            }
        }
    }
}
