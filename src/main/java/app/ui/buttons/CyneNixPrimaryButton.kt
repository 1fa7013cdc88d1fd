package app.ui.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.components.PrimaryButton

/** The screens' main button under the name the post-workout challenge update calls it by: the app's primary button. */
@Composable
fun CyneNixPrimaryButton(title: String, spinnerModifier: Modifier = Modifier, onClick: () -> Unit) = PrimaryButton(title, onClick, spinnerModifier)
