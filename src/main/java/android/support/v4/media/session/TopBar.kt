/*
 * Draws a Material 3 top app bar with a title, a navigation icon button and caller-given actions.
 * centerTitle picks the centred bar or the start-aligned one.
 */
package android.support.v4.media.session

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Written new, where the session details screen names it (the shrinker had moved the app's top bar here): the title,
 * centred or at the start, a navigation button with the given icon, and the actions at the end, on the given colour.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(
    title: String,
    navigationIcon: ImageVector,
    onNavigationClick: () -> Unit,
    containerColor: Color,
    centerTitle: Boolean,
    actions: @Composable RowScope.() -> Unit,
) {
    // Built once as a composable lambda so either bar can place it in its navigation slot. The
    // icon has no content description.
    val navigation = @Composable { IconButton(onClick = onNavigationClick) { Icon(navigationIcon, contentDescription = null) } }
    if (centerTitle) {
        // Only the container colour is overridden, so the title, icon and action colours keep the
        // chosen bar's Material defaults.
        CenterAlignedTopAppBar({ Text(title) }, navigationIcon = navigation, actions = actions, colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = containerColor))
    } else {
        TopAppBar({ Text(title) }, navigationIcon = navigation, actions = actions, colors = TopAppBarDefaults.topAppBarColors(containerColor = containerColor))
    }
}
