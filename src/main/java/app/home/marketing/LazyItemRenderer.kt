/*
 * Adds items to a horizontal lazy list: one adds marketing cards whose images load asynchronously,
 * the other adds workout cards. In both, cardSpacing sets the card width in dp. Each item draws
 * its own trailing spacer, so every gap belongs to the card before it.
 */
package app.home.marketing

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import app.console4.MarketingSection
import app.dimens.ItemSpacing
import app.shelves.EmptyShelfBinder
import app.theme5.cardBackground
import app.workout.state.ListItem
import app.workout.ui.WorkoutListCard

import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

import com.cynenix.base.model.home.MarketingCard

/**
 * Each card is cardSpacing dp wide and 0.34 of that tall, so 300 gives a 300 by 102 dp card with
 * 12 percent rounded corners, clipped before the background and click area are applied.
 */
fun LazyListScope.marketingCardItems(
    marketingSection: MarketingSection,
    cardSpacing: Float,
    onCardClicked: (MarketingCard) -> Unit,
) {
    // Items are addressed only by position, with no keys, so reordering the cards recomposes by
    // index.
    items(marketingSection.cards.size) { index ->
        val cards = marketingSection.cards
        // EmptyShelfBinder entries show a placeholder, and any other type draws nothing but still
        // receives a trailing spacer.
        when (val item = cards[index]) {
            is EmptyShelfBinder -> MarketingCardPlaceholder()
            is MarketingCard -> {
                val modifier = Modifier
                    .size(cardSpacing.dp, (0.34f * cardSpacing).dp)
                    .clip(RoundedCornerShape(12))
                    .background(MaterialTheme.colorScheme.cardBackground)
                    .clickable { onCardClicked(item) }
                // The request is built from the current composition's context on each composition
                // and crossfades the image in once it loads.
                val request = ImageRequest.Builder(LocalContext.current)
                    .data(item.imgUrl)
                    .crossfade(true)
                    .build()
                Image(
                    painter = rememberAsyncImagePainter(request),
                    contentDescription = null,
                    modifier = modifier,
                    contentScale = ContentScale.Crop
                )
            }
            else -> {}
        }
        // No spacer after the last card
        if (index < cards.lastIndex) {
            // The spacer is emitted inside the same item as the card, so the gap scrolls and
            // recycles together with the card.
            Spacer(Modifier.width(ItemSpacing))
        }
    }
}

/**
 * Mirrors marketingCardItems for workout entries, but every entry becomes a card, with no
 * placeholder or skip case.
 */
fun LazyListScope.workoutListItems(
    listItems: List<ListItem>,
    cardSpacing: Float,
    onItemClicked: (ListItem) -> Unit,
) {
    // The click callback is handed to WorkoutListCard unchanged, so that card decides when it is
    // invoked.
    items(listItems.size) { index ->
        WorkoutListCard(
            item = listItems[index],
            width = cardSpacing.dp,
            onClick = onItemClicked
        )
        // No spacer after the last item
        if (index < listItems.lastIndex) {
            Spacer(Modifier.width(ItemSpacing))
        }
    }
}
