/*
 * Supplies the profile screen with a type alias, header field accessors and the composables it
 * calls. Every composable that receives a SessionEventHandler casts it to ProfileViewModel. They
 * then collect that view model's flows: pendingBadge, badgeItems, recentBadges and selectedTab.
 * Badge clicks go through BadgeClickListener kind 0. The achievements button calls
 * openAchievements(false), and a tab click writes selectedTab. showBottomSheet builds a sheet body
 * once and hands the navigation manager a lambda that runs it on the current composer.
 */
package app.profile2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.filter.NavigationManager
import app.model.badge.Badge
import app.profile3.UserProfile2
import com.cynenix.android.R

// Written new: the names that the profile screen (app/profile2/ProfileScreenKt.kt, its header
// app/profile2/ProfileScreenKt2.kt) and its header collector (ProfileFlowCollector) use and that stand nowhere.

/** The profile's view model under the name the profile's files give it (app/profile2/ProfileViewModel.kt declares it). */
typealias ProfileViewModel = ProfileScreenViewModel

/** The header's fields under the header's names (ProfileFlowCollector fills a UserProfile2 in this order). */
val UserProfile2.mediumImageUrl: String? get() = name
/**
 * Each accessor reads a differently named UserProfile2 field; memberSince turns a null description
 * into an empty string.
 */
val UserProfile2.fullName: String get() = title
val UserProfile2.memberSince: String get() = description.orEmpty()
val UserProfile2.currentStepsTarget: Int? get() = minValue
val UserProfile2.cumulativeSteps: Int? get() = maxValue
val UserProfile2.energyTarget: Int? get() = defaultValue

/** The header: ProfileScreenKt2's ProfileScreen (the edit and settings buttons, the console offer, the user). */
@Composable
fun ProfileHeader(
    modifier: Modifier,
    header: UserProfile2,
    showConsoleUpsell: Boolean,
    onEditButtonClicked: () -> Unit,
    onSettingsButtonClicked: () -> Unit,
    onConsoleUpsellClicked: () -> Unit,
) = ProfileScreen(modifier, header, showConsoleUpsell, onEditButtonClicked, onSettingsButtonClicked, onConsoleUpsellClicked)

/** The overview's stats: the last badge earned, when there is one. */
@Composable
fun ProfileStats(modifier: Modifier, state: SessionEventHandler) {
    // The cast throws ClassCastException for any SessionEventHandler that is not a
    // ProfileViewModel.
    val latest by (state as ProfileViewModel).pendingBadge.collectAsState()
    // With no pending badge nothing is drawn; otherwise the badge's name fills the
    // label_profile_latest_achievement format.
    latest?.let { Text(stringResource(R.string.label_profile_latest_achievement, it.name), modifier.padding(16.dp)) }
}

/**
 * The sheet whose content is the restart lambda that [content] builds (BadgeClickListener's
 * ProfileAchievementContent, a composable body in Java form): it runs on the sheet's composer.
 */
internal fun NavigationManager.showBottomSheet(content: () -> Function2<Composer, Int, Any?>) {
    // content is called once per showBottomSheet call, before complete; the body it returns is
    // then invoked with the current composer and 0.
    val body = content()
    complete { body.invoke(currentComposer, 0) }
}

/** The badges (a click opens the badge's sheet: BadgeClickListener), those in progress, and the way to all achievements. */
@Composable
fun ProfileBadges(state: SessionEventHandler) {
    val viewModel = state as ProfileViewModel
    val badges by viewModel.badgeItems.collectAsState()
    val inProgress by viewModel.recentBadges.collectAsState()
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.label_achievements), fontSize = 24.sp)
        // Every click builds a fresh BadgeClickListener of kind 0 and calls it with the clicked
        // badge, for earned and in-progress rows alike.
        badges.forEach { BadgeRow(it) { BadgeClickListener(viewModel, 0)(it) } }
        // The in-progress heading is skipped when the list is empty, so no heading appears without
        // rows.
        if (inProgress.isNotEmpty()) Text(stringResource(R.string.label_profile_in_progress), Modifier.padding(top = 16.dp), fontSize = 18.sp)
        inProgress.forEach { BadgeRow(it) { BadgeClickListener(viewModel, 0)(it) } }
        Button(onClick = { viewModel.openAchievements(false) }, Modifier.padding(top = 16.dp)) {
            Text(stringResource(R.string.label_profile_all_achievements))
        }
    }
}

@Composable
private fun BadgeRow(badge: Badge, onClick: () -> Unit) {
    // clickable sits on the whole column, so both the name and the description take the tap.
    Column(Modifier.padding(vertical = 6.dp).clickable(onClick = onClick)) {
        Text(badge.name, fontSize = 16.sp)
        // An empty description is not drawn, so the row shows only the name.
        if (badge.description.isNotEmpty()) Text(badge.description, fontSize = 12.sp)
    }
}

/** The two tabs, activity and achievements; a click shows its tab. */
@Composable
fun ProfileTabs(state: SessionEventHandler, index: Int) {
    val viewModel = state as ProfileViewModel
    // Tab 0 is activity and tab 1 achievements; a tab is selected when its position equals index,
    // and a click writes its position into selectedTab.
    listOf(R.string.title_activity, R.string.label_achievements).forEachIndexed { tab, title ->
        Tab(selected = tab == index, onClick = { viewModel.selectedTab.value = tab }, text = { Text(stringResource(title)) })
    }
}

/** The header's member-since date format (ProfileFlowCollector's name): month and year. */
val util.DateTimeUtil.dateFormatter: java.time.format.DateTimeFormatter get() = monthYearFormat
