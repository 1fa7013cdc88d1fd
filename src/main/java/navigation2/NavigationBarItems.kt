/*
 * Draws one BottomNavigationItem per tab into the caller's row. A tab is marked selected when its
 * root graph appears in the current destination's hierarchy, and a click navigates the host
 * controller to the route its lambda builds. The tab list is rebuilt on each recomposition, so the
 * downloads tab follows the console check every time.
 */
package navigation2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import app.flags.FeatureFlags
import app.navigation2.WorkoutPickerParams
import app.navigation2.WorkoutTabRoute
import app.sync.ConsoleStatusChecker
import com.cynenix.android.R

/** A tab of the bottom bar: the nav graph it selects ([root]) and the route it opens. */
private class BarTab(val root: String, val label: Int, val icon: ImageVector, val route: () -> String)

/**
 * The tabs of the bottom bar, in NavigationManager.tabRoutes' order, each a nested graph of the nav
 * graph (/homeRoot, /workoutsRoot, /challengesRoot, /profileRoot, /downloadsRoot). Downloads are offered only where the app keeps
 * a video cache, which Gen2 consoles do without. A tab opens its graph's first screen, keeping
 * one copy of each tab on the back stack above the start destination.
 */
@Composable
fun RowScope.NavigationBarItems(
    consoleChecker: ConsoleStatusChecker,
    flags: FeatureFlags,
    event: NavDestination?,
    host: NavHostController,
) {
    /**
     * listOfNotNull drops the downloads entry on a Gen2 console, leaving four tabs.
     */
    val tabs = listOfNotNull(
        BarTab("/homeRoot", R.string.label_home, Icons.Filled.Home) { "/home" },
        BarTab("/workoutsRoot", R.string.label_workouts, Icons.Filled.PlayArrow) {
            // Route lambdas run only on click, so the workouts path is built from default picker
            // params at that moment.
            WorkoutTabRoute.INSTANCE.buildPath(WorkoutPickerParams())
        },
        BarTab("/challengesRoot", R.string.label_challenges, Icons.Filled.Star) { "/challengeList" },
        BarTab("/profileRoot", R.string.label_profile, Icons.Filled.Person) { "/profile/0" },
        if (consoleChecker.isGen2()) null else BarTab("/downloadsRoot", R.string.label_downloads, Icons.Filled.List) { "/downloads" },
    )
    for (tab in tabs) {
        val label = stringResource(tab.label)
        // A null destination yields false, so no tab is highlighted before the first navigation.
        BottomNavigationItem(
            selected = event?.hierarchy?.any { it.route == tab.root } == true,
            onClick = {
                host.navigate(tab.route()) {
                    // Popping to the start destination keeps the back stack from growing as tabs
                    // are switched, and saveState keeps the stack of the tab being left.
                    popUpTo(host.graph.findStartDestination().id) { saveState = true }
                    // launchSingleTop avoids stacking a second copy when the current tab is tapped
                    // again.
                    launchSingleTop = true
                    // restoreState brings back a tab's saved stack, so returning to it resumes
                    // where it was left.
                    restoreState = true
                }
            },
            icon = { Icon(tab.icon, contentDescription = label) },
            label = { Text(label) },
        )
    }
}
