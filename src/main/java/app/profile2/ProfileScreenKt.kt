/*
 * Builds the profile tab screen from a SessionEventHandler that each function casts to
 * ProfileViewModel before collecting its StateFlows. ProfileLoadingOrTabs shows a spinner while
 * loadingState is LoadingState and otherwise shows ProfileTabContent. That composable draws the
 * header, the tab row and the content of the selected tab. The second tab runs
 * ProfileStateContent, which calls onUIReady and then shows a spinner, an error with retry, or the
 * scrolling ProfileSurface of stats and badges. The handler passed in must be a ProfileViewModel,
 * or the casts throw ClassCastException.
 */
package app.profile2

import app.workout2.AchievementBadge
import app.workout2.AchievementType
import achievements.ErrorState
import app.workout2.LeveledAchievement
import achievements.LoadingState
import activity.ActivityTabContent
import app.activity.ActivityViewModelBase
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model.badge.Badge
import app.model.badge.UserBadge
import com.cynenix.android.R
import components.ThinDivider
import datetime.toLocalDateTime
import theme.DarkBackground
import theme.DarkDivider
import theme.LightBackground
import theme.LightSurface
import theme.tabRowBackground
import theme.tabRowContent
import uistate.errorMessageOrNull
import widgets.ErrorMessage

/**
 * Fills the whole area with the theme background and draws ProfileStats inside a Box that carries
 * the caller's modifier.
 */
@Composable
fun ProfileOverview(modifier: Modifier, state: SessionEventHandler) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(if (MaterialTheme.colors.isLight) LightBackground else DarkBackground)
    ) {
        Box(modifier) {
            ProfileStats(modifier, state)
        }
    }
}

@Composable
fun ProfileTabContent(profileTabState: SessionEventHandler, activityTabState: ActivityViewModelBase) {
    // The cast requires the handler to be a ProfileViewModel. Header and selected tab are
    // collected as state, so any change recomposes this screen.
    val profileViewModel = profileTabState as ProfileViewModel
    val headerState = profileViewModel.headerState.collectAsState()
    val selectedTab by profileViewModel.selectedTab.collectAsState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(if (MaterialTheme.colors.isLight) LightBackground else DarkBackground)
    ) {
        val headerModifier = Modifier
            .fillMaxWidth()
            .align(Alignment.CenterHorizontally)
            .background(if (MaterialTheme.colors.isLight) LightSurface else DarkBackground)

        // When headerState is null, the header is left out, but the tab row and tab content are
        // still drawn below.
        val header = headerState.value
        if (header != null) {
            ProfileHeader(
                headerModifier,
                header,
                profileViewModel.isGen2,
                profileTabState::onEditProfileClicked,
                profileTabState::onSettingsButtonClicked,
                profileTabState::onConsoleUpsellClicked
            )
        }

        // The same selectedTab index drives both the highlighted tab and the content chosen below,
        // so the two stay in step.
        ProfileTabRow(state = profileTabState, index = selectedTab)
        ThinDivider(color = if (MaterialTheme.colors.isLight) LightBackground else DarkDivider)

        // Tab contents in the same order as the tabs of the row
        val tabContents = listOf<@Composable () -> Unit>(
            { ActivityTabContent(activityTabState) },
            { ProfileStateContent(headerModifier, profileTabState) }
        )
        // getOrNull draws nothing for an index outside the list. For example, 0 shows the activity
        // tab, 1 shows the profile content, and 2 shows no content. Only the selected lambda is
        // invoked, so the other tab's content leaves the composition.
        tabContents.getOrNull(selectedTab)?.invoke()
    }
}

@Composable
fun BadgeList(
    modifier: Modifier,
    state: SessionEventHandler
) {
    // Collecting badgeItems recomposes this list whenever the view model publishes a new list.
    val badgeItems by (state as ProfileViewModel).badgeItems.collectAsState()

    // Badges stay hidden while the list is empty and animate in when the first item arrives.
    // animateContentSize smooths later changes in size.
    AnimatedVisibility(
        visible = badgeItems.isNotEmpty(),
        modifier = Modifier.animateContentSize()
    ) {
        ProfileBadges(state)
    }
}

@Composable
fun ProfileSurface(modifier: Modifier, state: SessionEventHandler) {
    // The whole surface scrolls vertically: the overview first, then a 12 dp spacer in the
    // background colour, then the badges.
    Column(modifier = modifier.verticalScroll(rememberScrollState())) {
        ProfileOverview(modifier, state)
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(12.dp)
                .background(if (MaterialTheme.colors.isLight) LightBackground else DarkBackground)
        )
        BadgeList(modifier, state)
    }
}

@Composable
fun ProfileLoadingOrTabs(
    profileTabState: SessionEventHandler,
    activityTabState: ActivityViewModelBase
) {
    val uiState by (profileTabState as ProfileViewModel).loadingState.collectAsState()

    // Only LoadingState shows the spinner. Error and loaded states both go on to the tabs, where
    // ProfileStateContent handles the error.
    if (uiState is LoadingState) {
        Box(Modifier.fillMaxSize()) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    } else {
        ProfileTabContent(profileTabState, activityTabState)
    }
}

@Composable
fun ProfileStateContent(modifier: Modifier, state: SessionEventHandler) {
    // With Unit as the key, onUIReady runs once each time this content enters the composition.
    // Because switching tabs removes it, returning to the tab calls onUIReady again.
    LaunchedEffect(Unit) {
        state.onUIReady()
    }

    val uiStateHolder = (state as ProfileViewModel).loadingState.collectAsState()
    when (uiStateHolder.value) {
        is LoadingState -> {
            Box(Modifier.fillMaxSize()) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
        }
        is ErrorState -> {
            // Falls back to the profile-details error string when the state carries no message.
            // Retry is passed on to onRetryClicked.
            ErrorMessage(
                modifier = Modifier.padding(vertical = 12.dp),
                message = uiStateHolder.value.errorMessageOrNull()
                    ?: stringResource(R.string.label_error_loading_profile_details),
                textColor = Color.White,
                onRetry = { state.onRetryClicked() }
            )
        }
        else -> ProfileSurface(modifier = modifier, state = state)
    }
}

@Composable
fun ProfileTabRow(state: SessionEventHandler, index: Int) {
    // The indicator reads tabPositions[index], so index must be lower than the number of tabs that
    // ProfileTabs emits, or the lookup throws.
    TabRow(
        selectedTabIndex = index,
        backgroundColor = MaterialTheme.colors.tabRowBackground,
        contentColor = MaterialTheme.colors.tabRowContent,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(Modifier.tabIndicatorOffset(tabPositions[index]))
        },
        tabs = {
            ProfileTabs(state, index)
        }
    )
}
