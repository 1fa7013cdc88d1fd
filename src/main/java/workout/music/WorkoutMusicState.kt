/*
 * Holds the immutable values the music card renders, where null or empty values hide the matching
 * label, icon or background.
 */
package workout.music

import androidx.compose.ui.graphics.vector.ImageVector

import org.jetbrains.compose.resources.DrawableResource

data class WorkoutMusicState(
    val labelPrimary: String = "",
    val labelSecondary: String? = null,
    val showVolumeBalance: Boolean = true,
    val iconResId: ImageVector? = null,
    val bgResId: DrawableResource? = null,
    val labelIconResId: ImageVector? = null
)
