/*
 * Draws a goal header: a URL-loaded badge, title and subtitle, plus a separate countdown label.
 */
package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.cynenix.android.R
import images.rememberImage
import typography.createBodyTextStyle
import typography.createHeadingTextStyle

/**
 * Written new (app/nav/dispatch/ProgressScreens.kt's goal header, which stands nowhere): the reached level's badge,
 * its title and subtitle, centred under each other.
 */
@Composable
fun TopProgressHeader(modifier: Modifier, imageUrl: String, title: String, subtitle: String) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The goal_reached drawable shows while the URL loads; the badge is 96dp square and has no
        // content description.
        AsyncImage(model = imageUrl, contentDescription = null, modifier = Modifier.size(96.dp), placeholder = rememberImage(res = R.drawable.goal_reached))
        // The title sits 8dp below the badge in the heading style; the onSurface colour follows
        // the theme.
        Text(title, Modifier.padding(top = 8.dp), style = createHeadingTextStyle(), color = MaterialTheme.colors.onSurface)
        // The subtitle follows with no gap, in the body style.
        Text(subtitle, style = createBodyTextStyle(), color = MaterialTheme.colors.onSurface)
    }
}

/** Written new: the challenge's countdown label (the time left), at the top of the goal's header. */
@Composable
fun countdown(label: String) {
    // The label arrives already formatted; 16dp top padding separates it from what comes before.
    Text(label, Modifier.padding(top = 16.dp), style = createBodyTextStyle(), color = MaterialTheme.colors.onSurface)
}
