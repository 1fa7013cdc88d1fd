/*
 * Three small status composables: a spinner beside a label, and failure and success text. The red
 * and green are fixed colour values, not taken from the theme, so they look the same in every
 * theme.
 */
package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Written new: the annual upgrade's sheet calls these by label and message; UiComponentsKt.kt (out) has
// other forms of them (a modifier and a size).

/** A spinner with what is going on. */
@Composable
fun loadingIndicator(label: String) = Row(verticalAlignment = Alignment.CenterVertically) {
    // This spinner keeps its default size, and the label's 12dp start padding is the only gap
    // between them.
    CircularProgressIndicator()
    Text(label, Modifier.padding(start = 12.dp))
}

/** A failure's message, in red. */
@Composable
fun errorMessage(message: String) = Text(message, color = Color(0xFFD32F2F))

/** A success's message, in green. */
@Composable
fun successMessage(message: String) = Text(message, color = Color(0xFF2E7D32))
