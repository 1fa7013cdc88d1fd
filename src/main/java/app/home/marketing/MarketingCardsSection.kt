/*
 * Shows the marketing section as a full-width horizontal lazy row with 16 dp vertical padding and
 * the screen content padding. The cards themselves come from marketingCardItems, which receives
 * the index argument as its card width. When no section is given, the row is still laid out but
 * has no items.
 */
package app.home.marketing

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.console4.MarketingSection
import app.dimens.ScreenContentPadding

import com.cynenix.base.model.home.MarketingCard

// Built-in marketing cards; the list is not read anywhere.
private val cards: MutableList<MarketingCard> = mutableListOf(
    MarketingCard(
        "https://dev-mobile.app.example/home/mhs_images/marketing_card_images/upsell_v2.png",
        "https://shop.example/trackers/"
    ),
    MarketingCard(
        "https://dev-mobile.app.example/home/mhs_images/marketing_card_images/facebook_community_v2.png",
        "https://www.facebook.com/groups/example-community/"
    ),
    MarketingCard(
        "https://dev-mobile.app.example/home/mhs_images/marketing_card_images/injury_prevention_v2.png",
        "https://blog.shop.example/wellness/common-boxing-injuries-how-to-prevent-them/"
    )
)

/**
 * The index parameter is passed through as the card width in dp, not used as a position.
 */
@Composable
fun showMarketingCards(
    marketingSection: MarketingSection?,
    index: Float,
    onCardClicked: (MarketingCard) -> Unit
) {
    LazyRow(
        modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
        contentPadding = ScreenContentPadding
    ) {
        // A null section adds no items, leaving an empty row that still takes up its padding.
        marketingSection?.let { marketingCardItems(it, index, onCardClicked) }
    }
}
