/*
 * Provides two small overlay composables. One is a full-width tappable banner in the theme's
 * secondary colours. The other centres any content over the whole screen.
 */
package app.overlays

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** A banner across the screen: its icon and text; a click runs onClick. */
@Composable
fun InfoBanner(icon: Int, text: Int, onClick: () -> Unit) {
    // clickable comes before padding, so the whole row, its padding included, takes the tap.
    Row(
        Modifier.fillMaxWidth().background(MaterialTheme.colors.secondary).clickable(onClick = onClick).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description, so screen readers describe the banner only by its
        // text.
        Image(painterResource(icon), null, Modifier.size(24.dp))
        Text(stringResource(text), Modifier.padding(start = 12.dp), color = MaterialTheme.colors.onSecondary)
    }
}

/** One item laid over the screen (a form, a dialog), centred. */
@Composable
fun formSectionItem(content: @Composable () -> Unit) {
    // The box fills the screen so that Center places the content in the middle of the screen, not
    // of its parent's content.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { content() }
}
