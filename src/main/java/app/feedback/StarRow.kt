/*
 * Draws five equally weighted star icons, amber up to filledCount and grey after, and animates the
 * row's height when a rating first appears or is cleared.
 */
package app.feedback

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme5.ThemeColors

/** Row of five tappable rating stars; the row shrinks once a rating has been given. */
@Composable
public fun StarRow(filledCount: Int, onStarClick: (Int) -> Unit) {
    // Any nonzero count animates the row from 55dp to 30dp over 200ms at constant speed, and 0
    // reverses it.
    val rowHeight = animateDpAsState(targetValue = if (filledCount != 0) 30.dp else 55.dp, animationSpec = tween(durationMillis = 200, easing = LinearEasing), label = "").value
    Row(modifier = Modifier.height(rowHeight)) {
        (0 until 5).forEach { index ->
            val starTint = (if (filledCount > index) app.theme5.ThemeColors.amber else app.theme5.ThemeColors.grey)
            // The index passed is zero-based, so tapping the third star reports 2.
            Icon(imageVector = Icons.Filled.Star, contentDescription = null, modifier = Modifier.fillMaxHeight().weight(1.0f).clickable { onStarClick(index) }, tint = starTint)
        }
    }
}
