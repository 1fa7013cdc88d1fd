package app.ui.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The tracker screens' primary button: the app's primary button (app.components.PrimaryButton). */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    trailingIcon: (@Composable () -> Unit)? = null
) = app.components.PrimaryButton(text, onClick, modifier, enabled = enabled, trailingIcon = trailingIcon)
