package effects

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** A pulsing ring: a border of [width] in [color] around [shape]. */
fun Modifier.pulseBorder(width: Dp, color: Color, shape: Shape): Modifier = border(width, color, shape)
