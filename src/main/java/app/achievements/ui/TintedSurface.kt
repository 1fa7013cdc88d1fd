package app.achievements.ui

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable

/** Written new: the annual upgrade's price summary calls it with no arguments (UiComponentsKt.kt, out, has another form): a divider line. */
@Composable
fun TintedSurface() = Divider()
