package app.ui.modifier

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Keeps [inset] clear under the content (written new). */
fun Modifier.insetPadding(inset: Dp): Modifier = padding(bottom = inset)
