/*
 * Builds a 24 by 24 dp vector whose single path fills the whole viewport with one semi-transparent
 * colour, so the shade covers its bounds at any drawn size.
 */
package icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Written new: the shade that the tutorial card (app/tutorial/TutorialViews.kt) lays over the video's left edge, under
 * the side panel's texts. No file gives its art: a plain placeholder, one solid half-transparent black rectangle.
 */
val TutorialOverlay: ImageVector = ImageVector.Builder("TutorialOverlay", 24.dp, 24.dp, 24f, 24f).apply {
    // The path runs through the viewport's four corners and closes back at the origin.
    path(fill = SolidColor(Color(0x88000000))) {
        moveTo(0f, 0f)
        lineTo(24f, 0f)
        lineTo(24f, 24f)
        lineTo(0f, 24f)
        close()
    }
}.build()
