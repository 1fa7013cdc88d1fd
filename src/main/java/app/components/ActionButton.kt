package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The screens' main action under the name the challenge celebration calls it by: the app's primary button. */
@Composable
fun ActionButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) = PrimaryButton(text, onClick, modifier)
