/*
 * Shows the details of one achievement badge in a sheet. showAchievementDetails draws a card 90%
 * of the screen high with a close button, and it hands a non-null badge to drawAchievementCard
 * inside that card's BoxScope. The card runs in a fixed order. When the image loads, its size
 * grows from 0 to 140dp. When that growth ends, startAnimation turns true, and this fades in the
 * name, description, earned date and source button together. The object also holds two preview
 * badges.
 */
package app.achievements.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.PrimaryButton
import app.dates.formatMediumDate
import app.model.badge.Badge
import app.model.badge.UserBadge
import app.text.toButtonLabel
import app.theme.cardBackground
import app.typography.bodyTextStyle
import app.workout2.AchievementType as AchievementCategory
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ImageRequest
import com.cynenix.android.R
import java.time.LocalDateTime

object AchievementComponents {

    @Composable
    fun BoxScope.drawAchievementCard(
        badge: Badge,
        onClick: () -> Unit
    ) {
        // Set to true from inside the image content lambda once the painter reports Success.
        // Nothing shown resets it, so the grow animation runs only once per composition.
        val isImageLoaded = remember { mutableStateOf(false) }
        // Set only by the size animation's finishedListener. While the target is still 0dp nothing
        // animates, so the flag turns true only after the image has grown. It gates the text fade
        // and is also handed to BadgeLevelIndicator.
        val startAnimation = remember { mutableStateOf(false) }
        // A single alpha value, starting at 0, shared by every text and the button so that they
        // all appear together.
        val alpha = remember { Animatable(0f) }
        // The badge image grows in first; the texts fade in once it has finished.
        val imageSize = animateDpAsState(
            targetValue = if (isImageLoaded.value) 140.dp else 0.dp,
            animationSpec = tween(durationMillis = 1500, easing = FastOutSlowInEasing),
            label = badge.name,
            finishedListener = { startAnimation.value = true }
        )
        val category = badge.category
        // Keyed on the flag, so the effect restarts when the flag changes. On the first
        // composition the flag is false, and the effect does nothing until the grow animation
        // finishes.
        LaunchedEffect(startAnimation.value) {
            if (startAnimation.value) {
                alpha.animateTo(1f)
            }
        }

        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box {
                // A badge with a levelCount of 1 or less gets no level indicator.
                if (badge.levelCount > 1) {
                    BadgeLevelIndicator(badge, startAnimation)
                }
                val unearnedBadgeUrl = badge.unearnedBadgeUrl
                // Earned badges, and unearned badges whose unearned URL is null or empty, use
                // badgeUrl. For example, an unearned badge with unearnedBadgeUrl "" still shows
                // badgeUrl.
                SubcomposeAsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(
                            if (badge.isEarned || unearnedBadgeUrl == null || unearnedBadgeUrl.length == 0) {
                                badge.badgeUrl
                            } else {
                                unearnedBadgeUrl
                            }
                        )
                        .build(),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center)
                ) {
                    // Writing state here triggers a recomposition that moves the size target to
                    // 140dp. Until then the content is drawn at 0dp and stays invisible.
                    if (painter.state is AsyncImagePainter.State.Success) {
                        isImageLoaded.value = true
                    }
                    SubcomposeAsyncImageContent(
                        modifier = Modifier.size(imageSize.value),
                        contentDescription = badge.name
                    )
                }
            }
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = badge.name,
                modifier = Modifier.alpha(alpha.value),
                fontSize = 22.sp,
                textAlign = TextAlign.Center,
                style = bodyTextStyle()
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = badge.description,
                modifier = Modifier
                    .alpha(alpha.value)
                    .padding(horizontal = 50.dp),
                textAlign = TextAlign.Center,
                style = bodyTextStyle()
            )
            Spacer(modifier = Modifier.height(8.dp))
            if (badge.isEarned) {
                // Any null step (no userBadge, no dateAchieved) gives a null date, and the text
                // below is then left out.
                val earnedDate = badge.userBadge?.dateAchieved?.toLocalDate()?.let {
                    formatMediumDate(it)
                }

                earnedDate?.let {
                    Text(
                        text = stringResource(R.string.label_last_earned, it),
                        modifier = Modifier.alpha(alpha.value),
                        textAlign = TextAlign.Center,
                        style = bodyTextStyle()
                    )
                }
            }
        }

        // Only PATH and PROGRAMS badges get a source button, and hideSourceButton can suppress it.
        // It sits at the bottom centre of the outer BoxScope, not in the Column. PROGRAMS uses the
        // program label and PATH the path label, each filled with category.title.
        if (listOf(AchievementCategory.PATH, AchievementCategory.PROGRAMS).contains(category) && !badge.hideSourceButton) {
            val buttonTextRes = if (category == AchievementCategory.PROGRAMS) {
                R.string.button_view_program
            } else {
                R.string.button_view_path
            }
            Box(
                modifier = Modifier
                    .padding(16.dp)
                    .align(Alignment.BottomCenter)
            ) {
                PrimaryButton(
                    text = stringResource(buttonTextRes, category.title).toButtonLabel(),
                    onClick = onClick,
                    modifier = Modifier
                        .alpha(alpha.value)
                        .align(Alignment.BottomCenter),
                    color = MaterialTheme.colors.cardBackground
                )
            }
        }
    }

    @JvmStatic
    @Composable
    fun showAchievementDetails(
        badge: Badge?,
        onLeveledAchievementDetailsClicked: () -> Unit,
        onCloseButtonClicked: () -> Unit
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.9f)
                .background(MaterialTheme.colors.cardBackground, RectangleShape)
        ) {
            IconButton(onClick = onCloseButtonClicked) {
                Icon(Icons.Default.Close, contentDescription = null)
            }

            badge?.let {
                drawAchievementCard(
                    badge = it,
                    onClick = onLeveledAchievementDetailsClicked
                )
            }
        }
    }

    /**
     * Two badges with the same completed userBadge that differ only in repeats, 0 and 2.
     * LocalDateTime.now() is read once, when the object is first initialised.
     */
    val previewAchievements: List<Badge> =
        listOf(
            Badge(
                userBadge = UserBadge(lastCompleted = LocalDateTime.now(), badgeCount = 1, badgeLevels = null, progress = 100, updatedAt = "", inProgress = false, remaining = 0),
                repeats = 0
            ),
            Badge(
                userBadge = UserBadge(lastCompleted = LocalDateTime.now(), badgeCount = 1, badgeLevels = null, progress = 100, updatedAt = "", inProgress = false, remaining = 0),
                repeats = 2
            )
        )
}
