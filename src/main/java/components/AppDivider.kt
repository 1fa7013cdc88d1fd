package components

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A one-line divider between the rows of a list, in [color]. */
@Composable
fun AppDivider(modifier: Modifier = Modifier, color: Color) = Divider(modifier, color = color)
