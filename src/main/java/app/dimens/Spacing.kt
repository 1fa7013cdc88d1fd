/*
 * Top-level layout constants that composables read directly. Both are fixed values, and the
 * content padding applies only horizontally, so top and bottom stay at zero.
 */
package app.dimens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/*
 * Written new (app/home/marketing/LazyItemRenderer.kt and MarketingCardsSection.kt name them; no file of the first
 * commit holds them): the gap between the cards of a home row, and the padding at a row's ends.
 */
val ItemSpacing: Dp = 12.dp
val ScreenContentPadding = PaddingValues(horizontal = 16.dp)
