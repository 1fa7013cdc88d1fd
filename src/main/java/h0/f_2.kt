/*
 * Builds a RoundedCornerShape whose four corners share the one given radius.
 */
package h0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

/** Written new: the shrinker's name for Compose's RoundedCornerShape builder, as app/theme5/AppTheme.kt calls it. */
object f_2 {
    fun a(size: Dp): RoundedCornerShape = RoundedCornerShape(size)
}
