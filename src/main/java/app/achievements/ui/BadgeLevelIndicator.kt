/*
 * Reads visible during composition, so setting it to true recomposes the indicator and shows the
 * earned/levels pill.
 */
package app.achievements.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.badge.Badge
import app.theme.cardBackground
import app.typography.bodyTextStyle

/**
 * The level a multi-level badge has reached, as "earned/levels", shown once the badge image has
 * finished growing.
 */
@Composable
fun BadgeLevelIndicator(badge: Badge, visible: MutableState<Boolean>) {
    // While hidden it emits nothing, so it takes up no space.
    if (visible.value) {
        // A badge with no user badge counts as 0 earned, which shows as "0/3" on a 3-level badge.
        val earned = badge.userBadge?.badgeCount ?: 0
        // The earned count is capped at levelCount, so 5 earned on a 3-level badge reads "3/3",
        // never "5/3".
        Text(
            text = "${earned.coerceAtMost(badge.levelCount)}/${badge.levelCount}",
            modifier = Modifier
                .background(MaterialTheme.colors.cardBackground, CircleShape)
                .padding(horizontal = 8.dp, vertical = 4.dp),
            style = bodyTextStyle()
        )
    }
}
