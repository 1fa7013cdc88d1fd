package androidx.compose.material.icons.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Material's question mark icon lives in material-icons-extended, which the build does not hold; the post-workout
 * challenge update's corner button shows core's rounded info icon in its place (a placeholder).
 */
val Icons.Rounded.QuestionMark: ImageVector get() = Icons.Rounded.Info
