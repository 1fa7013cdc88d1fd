package app.home.marketing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme5.cardBackground

/**
 * Written new (LazyItemRenderer.kt draws it for a marketing section's placeholder shelf, no file holds it): an empty
 * card of a marketing card's shape (0.34 of its width high, 12% rounded corners) while the section's cards load.
 */
@Composable
fun MarketingCardPlaceholder() {
    // 102 dp is 0.34 of the 300 dp width. clip comes before background so that the fill follows
    // the rounded shape.
    Box(Modifier.size(300.dp, 102.dp).clip(RoundedCornerShape(12)).background(MaterialTheme.colorScheme.cardBackground))
}
