package images

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/** The painter of a drawable resource (an image's placeholder), as the progress screens name it. */
@Composable
fun rememberImage(res: Int): Painter = painterResource(res)
