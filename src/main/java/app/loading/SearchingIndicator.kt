/*
 * Shows that a search is still running as one row: a 16 dp spinner with a 2 dp stroke, an 8 dp
 * gap, and the text in the body style, all centred vertically.
 */
package app.loading

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.typography.bodyTextStyle

/** A search that is still going: a small spinning indicator beside the text. */
@Composable
fun SearchingIndicator(text: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
        Spacer(Modifier.size(8.dp))
        Text(text = text, style = bodyTextStyle())
    }
}
