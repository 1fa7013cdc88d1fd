/*
 * Defines the app's filled Material 3 button with a text label, in two overloads that differ only
 * in the label parameter's name. The label overload forwards with the named argument text, which
 * only the first overload has; a positional call would resolve back to itself.
 */
package app.ui3

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Written new (the leaderboard and What's New call it, no file holds it): the app's filled button with its label. */
@Composable
fun ActionButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, isEnabled: Boolean = true) {
    // isEnabled maps to Button's enabled, and the label overload never passes it, so that form is
    // always enabled.
    Button(onClick = onClick, modifier = modifier, enabled = isEnabled) { Text(text) }
}

/** The same button, as the annual upgrade's sheet names its label. */
@Composable
fun ActionButton(label: String, onClick: () -> Unit, modifier: Modifier = Modifier) = ActionButton(text = label, onClick = onClick, modifier = modifier)
