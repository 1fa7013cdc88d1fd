/*
 * Wraps Material's TopAppBar with a nullable title, one navigation icon button and optional
 * trailing actions, and passes the background colour through unchanged.
 */
package appbar

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import com.cynenix.android.R

/** Written new: a screen's top bar, its title (if any) and its navigation icon, as the program overview calls it; the program detail adds its actions. */
@Composable
fun AppTopBar(title: String?, navigationIcon: ImageVector, onNavigationClick: () -> Unit, backgroundColor: Color, actions: @Composable RowScope.() -> Unit = {}) {
    // A null title leaves an empty title slot, so the icon and actions keep their places. The
    // icon's content description is always the back label, whatever icon is passed in.
    TopAppBar(
        title = { if (title != null) Text(title) },
        navigationIcon = {
            IconButton(onClick = onNavigationClick) { Icon(navigationIcon, contentDescription = stringResource(R.string.label_back)) }
        },
        backgroundColor = backgroundColor,
        actions = actions,
    )
}
