package app.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The primary button in the form the workout setup calls (text, click, modifier, enabled): app.components' one. */
@Composable
fun PrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) =
    app.components.PrimaryButton(text, onClick, modifier, enabled = enabled)
