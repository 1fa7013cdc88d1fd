package components

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Written new: a one-pixel divider in the given colour (under the profile's tabs). */
@Composable
fun ThinDivider(color: Color) = Divider(color = color, thickness = 1.dp)
