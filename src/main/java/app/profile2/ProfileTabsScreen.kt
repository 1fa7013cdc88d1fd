package app.profile2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.badge.Badge
import com.cynenix.android.R

/**
 * Written new (the profile route's screen: app/app/profile2/ProfileScreenKt.kt's ProfileLoadingOrTabs cannot be made
 * to compile, see left-out.txt): the achievements tab of [ProfileScreenViewModel], the badges it shows (a click opens a
 * program's or a path's badge, [ProfileScreenViewModel.onBadgeClicked]), the badges in progress and the way to all
 * achievements ([ProfileScreenViewModel.openAchievements]). The header and the activity tab read a view model that
 * stands nowhere, so they are not shown.
 */
@Composable
fun ProfileLoadingOrTabs(viewModel: ProfileScreenViewModel) {
    val badges by viewModel.badgeItems.collectAsState()
    val inProgress by viewModel.recentBadges.collectAsState()
    Column(Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState())) {
        Text(stringResource(R.string.label_achievements), fontSize = 24.sp)
        badges.forEach { BadgeRow(it) { viewModel.onBadgeClicked(it) } }
        if (inProgress.isNotEmpty()) Text(stringResource(R.string.label_profile_in_progress), Modifier.padding(top = 16.dp), fontSize = 18.sp)
        inProgress.forEach { BadgeRow(it) { viewModel.onBadgeClicked(it) } }
        Button(onClick = { viewModel.openAchievements(false) }, Modifier.padding(top = 16.dp)) {
            Text(stringResource(R.string.label_profile_all_achievements))
        }
    }
}

@Composable
private fun BadgeRow(badge: Badge, onClick: () -> Unit) {
    Column(Modifier.padding(vertical = 6.dp).clickable(onClick = onClick)) {
        Text(badge.name, fontSize = 16.sp)
        if (badge.description.isNotEmpty()) Text(badge.description, fontSize = 12.sp)
    }
}
