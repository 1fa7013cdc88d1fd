/*
 * Shows one list of badges grouped by category. earned chooses between the unlocked map and the
 * full map, and the categories list fixes the order in which the groups appear. All three flows
 * are collected, so the screen recomposes when any of them changes.
 */
package app.ui.util

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.achievements.AchievementsViewModel
import com.cynenix.android.R

/**
 * Written new (the all-achievements route's screen: ScreenContentFactory names `ViewUtils.achievementsTab` with
 * [AchievementsViewModel], and ViewUtils.kt stays out): the earned badges or all of them, as the route's `earned`
 * says, under their categories in the view model's order; Close runs [AchievementsViewModel.onClose].
 */
@Composable
fun achievementsTab(state: AchievementsViewModel) {
    val earned by state.earned.collectAsState()
    val all by state.achievementsState.collectAsState()
    val unlocked by state.unlockedState.collectAsState()
    // Both maps are looked up by category, so switching earned changes which badges show but not
    // the order of the groups.
    val shown = if (earned) unlocked else all
    Column(Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState())) {
        Text(stringResource(if (earned) R.string.title_achievements_earned else R.string.title_achievements_all))
        // The loop walks the view model's categories, not the map's keys. A category missing from
        // that list is never shown, and one with no entry or an empty list gets no heading.
        state.categories.forEach { category ->
            shown[category]?.takeIf { it.isNotEmpty() }?.let { badges ->
                Text(category.name, Modifier.padding(top = 8.dp))
                badges.forEach { Text(it.name) }
            }
        }
        // Close is the only action, handed straight to the view model.
        Button(onClick = state::onClose) { Text(stringResource(R.string.label_achievements_close)) }
    }
}
