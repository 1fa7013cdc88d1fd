/*
 * Builds a 16 by 16 vector of one filled rounded square on the first call and hands back that same
 * object on every later call. The square spans 2 to 14 on both axes with corners of radius 2: the
 * path starts at (4, 2), runs to (12, 2), arcs to (14, 4), and goes on around the same way.
 */
package app.labels

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Null until the first call; set once the icon is built and never cleared.
 */
private var sessionsIconCache: ImageVector? = null

/**
 * The sets badge's icon: a plain placeholder, one solid rounded square, built once and cached. The badge
 * tints it with its content colour.
 */
fun sessionsIcon(): ImageVector {
    sessionsIconCache?.let { return it }
    val icon = ImageVector.Builder("Sessions", 16.dp, 16.dp, 16f, 16f).path(fill = SolidColor(Color.Black)) {
        moveTo(4f, 2f)
        lineTo(12f, 2f)
        arcToRelative(2f, 2f, 0f, false, true, 2f, 2f)
        lineTo(14f, 12f)
        arcToRelative(2f, 2f, 0f, false, true, -2f, 2f)
        lineTo(4f, 14f)
        arcToRelative(2f, 2f, 0f, false, true, -2f, -2f)
        lineTo(2f, 4f)
        arcToRelative(2f, 2f, 0f, false, true, 2f, -2f)
        close()
    }.build()
    sessionsIconCache = icon
    return icon
}
