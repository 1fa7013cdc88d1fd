package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The tracker screens' secondary button: the app's secondary button (app.secondary.SecondaryButton). */
@Composable
fun SecondaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) =
    app.secondary.SecondaryButton(text, onClick, modifier)
