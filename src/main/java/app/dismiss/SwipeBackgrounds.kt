/*
 * Draws the layer behind a swipeable row as two side-by-side parts, each clickable with its own
 * handler and showing its own content. A part is filled with its colour only when the matching
 * direction is in directions. Otherwise it is transparent, so a side that cannot be swiped shows
 * no colour.
 */
package app.dismiss

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Composable
internal fun SwipeBackgrounds(
    height: Dp,
    directions: Set<DismissDirection>,
    startColor: Color,
    onStartClick: ArcShape,
    startContent: @Composable RowScope.() -> Unit,
    endColor: Color,
    onEndClick: ArcShape,
    endContent: @Composable RowScope.() -> Unit,
) {
    Row(Modifier.fillMaxSize().height(height), horizontalArrangement = Arrangement.End) {
        // Start half, coloured only when swiping from start to end is allowed.
        Row(
            Modifier
                .fillMaxWidth(0.5f)
                .fillMaxHeight()
                .background(if (directions.contains(DismissDirection.StartToEnd)) startColor else Color.Transparent)
                .clickable(onClick = onStartClick),
            horizontalArrangement = Arrangement.Start,
        ) {
            // Arrangement.Start keeps startContent against the left edge of its half.
            startContent()
        }
        // Remaining space, coloured only when swiping from end to start is allowed.
        Row(
            Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(if (directions.contains(DismissDirection.EndToStart)) endColor else Color.Transparent)
                .clickable(onClick = onEndClick),
            horizontalArrangement = Arrangement.End,
        ) {
            endContent()
        }
    }
}
