/*
 * Draws an avatar as one clipped, filled Box with at most one centred content item and an optional
 * badge. The colour arrives as a Long holding Compose's packed colour bits and becomes a Color
 * again only when it is drawn.
 */
package avatars

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme5.ThemeColorValues
import coil.compose.AsyncImage

/**
 * A user's avatar: the image at [imageUrl], else the [placeholderRes] drawing, else the [label]'s
 * first letter, on [backgroundColor] (a packed Compose colour), round when [circular], with a border
 * when [bordered] and a dot at its corner when [showBadge].
 */
@Composable
fun AvatarImage(
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    label: String? = null,
    placeholderRes: Int? = null,
    circular: Boolean = true,
    bordered: Boolean = false,
    showBadge: Boolean = false,
    backgroundColor: Long = Color(0xFF9E9E9E).value.toLong(),
) {
    val shape = if (circular) CircleShape else RoundedCornerShape(8.dp)
    // Clip comes before background, so the fill takes the circle or rounded shape. toULong
    // reverses the default's value.toLong, so the packed bits reach Color unchanged.
    var avatar = modifier.clip(shape).background(Color(backgroundColor.toULong()))
    // The border is added after clip and fill, so the white edge follows the same shape.
    if (bordered) avatar = avatar.border(2.dp, ThemeColorValues.white, shape)
    Box(modifier = avatar, contentAlignment = Alignment.Center) {
        // Only the first matching branch draws. A non-null imageUrl wins over the other two, and
        // with none of the three set, the box shows only its background.
        when {
            imageUrl != null -> AsyncImage(model = imageUrl, contentDescription = label, contentScale = ContentScale.Crop)
            placeholderRes != null -> Image(painterResource(placeholderRes), contentDescription = label)
            // For the label "xyz", take(1) gives "x" and uppercase turns it into "X".
            !label.isNullOrEmpty() -> Text(text = label.take(1).uppercase(), color = ThemeColorValues.white)
        }
        // The dot is composed after the content, so it is drawn over it in the top-end corner.
        if (showBadge) {
            Box(Modifier.align(Alignment.TopEnd).size(10.dp).clip(CircleShape).background(ThemeColorValues.error))
        }
    }
}
