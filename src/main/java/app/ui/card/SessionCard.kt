/*
 * Draws one full-width, tappable session card: a themed surface holding ProgressBadgeContent for
 * the given state. A tap hands that same state back through onClick.
 */
package app.ui.card

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.design.AppSurface
import app.design.LocalAppColors
import app.lambdas.SessionCardUiState
import app.theme5.ThemeColors
import badge.ProgressBadgeContent

val SessionCardSpacing = 12.dp

@Composable
fun SessionCard(
    modifier: Modifier,
    sessionState: SessionCardUiState,
    onClick: (SessionCardUiState) -> Unit
) {
    val isDarkMode = LocalAppColors.current.isDarkTheme
    // In dark theme the card is white with black text; otherwise it is navy with outline-coloured
    // text.
    val backgroundColor = if (isDarkMode) ThemeColors.white else ThemeColors.navy
    val textColor = if (isDarkMode) ThemeColors.black else ThemeColors.outline

    // Padding comes before clickable in the chain, so the 16 dp side and 5 dp top and bottom
    // margins lie outside the tappable area.
    AppSurface(
        modifier = modifier.padding(16.dp, 5.dp, 16.dp, 5.dp)
            .fillMaxWidth(1f)
            .then(
                Modifier.clickable(
                    onClick = { onClick(sessionState) }
                )
            ),
        content = {
            ProgressBadgeContent(
                modifier = modifier,
                color = backgroundColor,
                textColor = textColor,
                data = sessionState
            )
        }
    )
}
