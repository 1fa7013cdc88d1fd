package util

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/** A drawable resource as a painter (an image's placeholder), under the name the challenge celebration calls. */
@Composable
fun drawablePainter(id: Int): Painter = painterResource(id)
