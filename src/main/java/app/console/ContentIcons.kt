/*
 * A sheet's close icon, using the filled Close glyph with a localized content description.
 */
package app.console

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cynenix.android.R

/** A sheet's close icon (ContentLambda's kind 26). */
@Composable
fun closeIcon() {
    // The description comes from a string resource, so screen readers announce the close action.
    Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.button_close_sheet))
}
