/*
 * Renders a session-detail screen in Jetpack Compose, driven by a SessionDetailViewModel.
 * SessionDetailsScreen collects the UI and dialog state flows and builds a column: top bar,
 * header, a body chosen by the async state (content, spinner or error) and a footer, with the
 * dialog handled after the column. When data is present, SessionContent shows a scrollable area
 * with the result cards from ActionSection, a tab row and a crossfading tab body. A Boolean
 * transition, built from whether data is loaded, is passed down to the result cards.
 */
@file:JvmName("SessionScreens")

package app.sessiondetail

import android.support.v4.media.session.TopBar
import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.achievements.ui.AchievementTabs
import app.achievements.ui.SurfaceDivider
import app.achievements.ui.TabInfo
import unnamed.ComposeScreenHost
import app.dialog.Dialogs
import components.ErrorView
import app.feedback.RatingSection
import app.onboarding.arrowBackIcon
import app.render.SessionResultUiState
import app.theme5.screenBackground
import app.sessiondetail.SessionResultHost as ScreenComposableHost
import com.cynenix.android.R
import com.cynenix.base.model.AsyncUiState

const val DEFAULT_INDEX = 0
const val DEFAULT_COUNT = 0

/**
 * Declared on ColumnScope so the inner Column can use weight(1f), taking the height left in the
 * parent Column and scrolling inside that space instead of growing it.
 */
@Composable
private fun ColumnScope.SessionContent(
    presenter: SessionDetailViewModel,
    state: Transition<Boolean>,
) {

    // Each flow is collected into Compose state, so any new emission recomposes this function.
    val uiState by presenter.getUiState().collectAsState()
    val sessionResult by presenter.getSessionResult().collectAsState()
    val powerState by presenter.getPowerFlow().collectAsState()
    val hrState by presenter.getHeartRateFlow().collectAsState()
    val strikeState by presenter.getStrikeFlow().collectAsState()
    val timelineState by presenter.getTimelineFlow().collectAsState()
    val selectedTab by presenter.getSelectedTab().collectAsState()

    // The chart toggles start on and survive recomposition. They reset when this content leaves
    // composition, which happens whenever uiState stops being Data.
    val showPower = remember { mutableStateOf(true) }
    val showHr = remember { mutableStateOf(true) }
    val showStrike = remember { mutableStateOf(true) }

    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .verticalScroll(scrollState),
    ) {
        Spacer(Modifier.height(40.dp))

        // The result cards appear only once sessionResult is non-null, while the surrounding
        // spacers always render.
        sessionResult?.let { ActionSection(it, selectedTab, state) }

        Spacer(Modifier.height(32.dp))

        // There is one TabInfo per enum constant, in declaration order, so a tab's list position
        // equals its ordinal, which the tab row uses as the selected index.
        val tabs = SessionDetailsTab.values().map { tab ->

            val label = stringResource(tab.label)

            TabInfo(
                title = label,
                onClick = {
                    presenter.onTabSelected(tab)
                },
            )
        }

        AchievementTabs.drawTabRow(Modifier.padding(horizontal = 24.dp), selectedTab.ordinal, tabs)

        // ---------- MAIN CONTENT ----------
        Box(Modifier.padding(horizontal = 24.dp, vertical = 8.dp)) {
            // Crossfade is keyed on the selected tab, so switching tabs fades the old body out and
            // the new one in.
            Crossfade(targetState = selectedTab, label = "") { tab ->
                SessionTabContent(
                    tab,
                    presenter,
                    uiState,
                    powerState,
                    hrState,
                    strikeState,
                    timelineState,
                    showPower,
                    showHr,
                    showStrike,
                )
            }
        }

        Spacer(Modifier.height(30.dp))
    }

}

/**
 * Fills the available space with a RatingSection, passing index1, index, function3, function1,
 * function2 and function in that order.
 */
@Composable
private fun ActionRow(
    index: ActionRowState,
    index1: String,
    function: () -> Unit,
    function1: (Int) -> Unit,
    function2: (String) -> Unit,
    function3: () -> Unit,
) {
    Box(Modifier.fillMaxSize()) {
        RatingSection(index1, index, function3, function1, function2, function)
    }
}

/**
 * Each of the Data, Loading and Error states gets its own branch in the body. A state that matches
 * none of them leaves only the top bar, header and footer.
 */
@Composable
fun SessionDetailsScreen(
    state: SessionDetailViewModel,
) {

    val uiState by state.getUiState().collectAsState()
    // The target is true only while uiState is Data. SessionContent hands this transition on to
    // the result cards.
    val contentTransition = updateTransition(uiState is AsyncUiState.Data, label = "ui_anim")
    val dialog by state.getDialogState().collectAsState()

    // This is resolved on every composition, because stringResource can only be called from
    // composable code.
    val ratingTitle = if (state.isTrackingSession()) {
        stringResource(R.string.label_rate_tracking_experience)
    } else {
        stringResource(R.string.label_rate_your_workout)
    }

    // Reruns whenever uiState changes and hands the new state and the current rating title to the
    // view model. A change of ratingTitle alone does not rerun it.
    LaunchedEffect(uiState) {
        state.onUiStateChanged(uiState, ratingTitle)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.screenBackground),
    ) {

        val title = stringResource(R.string.title_session_details)

        val backIcon = arrowBackIcon()

        TopBar(
            title = title,
            navigationIcon = backIcon,
            onNavigationClick = { state.onBackClick() },
            containerColor = MaterialTheme.colorScheme.screenBackground,
            centerTitle = true,
            actions = { SessionTopBarActions(state) },
        )

        SurfaceDivider { SessionHeader(state) }

        if (uiState is AsyncUiState.Data) {
            // The weighted Column takes the space between header and footer, and SessionContent
            // needs a ColumnScope receiver.
            Column(Modifier.weight(1f)) {
                SessionContent(state, contentTransition)
            }
        }

        if (uiState is AsyncUiState.Loading) {
            Box(Modifier.weight(1f)) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }

        if (uiState is AsyncUiState.Error) {
            ErrorView(
                message = (uiState as AsyncUiState.Error).message,
                onRetry = { state.retry() },
            )
        }

        // The footer is the last child of the full-size Column, so it sits at the bottom below
        // the content.
        SurfaceDivider { SessionFooter(state) }
    }

    // Any dialog value other than the three listed falls to else and shows nothing.
    when (dialog) {
        // The second-to-last callback deletes the session, and the other two only dismiss the
        // dialog.
        SessionDetailsDialog.DeleteConfirmation -> Dialogs.showDismissDialog(
            R.string.title_delete_workout_session,
            R.string.message_delete_workout_session,
            null,
            R.string.button_confirm,
            null,
            false,
            null,
            { state.dismissDialog() },
            { state.deleteSession() },
            { state.dismissDialog() },
        )

        SessionDetailsDialog.Deleting -> Dialogs.showLoadingIndicator()

        // The error dialog offers only dismissal, which clears the dialog state.
        SessionDetailsDialog.Error -> Dialogs.showInfoDialog(onDismiss = { state.dismissDialog() })

        else -> Unit
    }

    // System back calls the same onBackClick as the top bar's navigation arrow.
    BackHandler { state.onBackClick() }

}

/**
 * Lays out the user's result and, when present, the opponent's result in an evenly spaced row.
 * Both receive the same selected tab and transition.
 */
@Composable
private fun ActionSection(
    state: SessionResultUiState,
    it: SessionDetailsTab,
    theme: Transition<Boolean>,
) {

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val user = state.user
        val owner = state.opponent

        // The user's result is always shown, so a row with no opponent holds a single centred
        // result.
        ScreenComposableHost.inflate(user, it, theme)

        // The second result is optional and separated from the first one
        if (owner != null) {
            ComposeScreenHost.content()
            ScreenComposableHost.inflate(owner, it, theme)
        }
    }

}
