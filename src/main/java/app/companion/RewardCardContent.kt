/*
 * Provides the composable body for badge UI as a Function2 over a Composer and change flags,
 * chosen by mode. The badge-screen mode hands its stored state, callbacks and two badge lists to
 * filterContent. The card mode lays out one badge in a clickable, hoverable column with its image,
 * name, last-earned date and repeat count. The two public constructors pack their different
 * arguments into the same eight generic fields by position, and invoke casts them back according
 * to mode.
 */
package app.companion

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.badges.BadgeImageContent
import app.dates.formatDate
import app.model.badge.Badge
import app.theme5.ThemeColors
import app.typography.bodyFontFamily
import app.typography.titleFontFamily
import app.util3.withAlpha
import app.workout2.UiState
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.cynenix.android.R

// Mode 0 draws the whole badge screen again, mode 1 draws a single badge card.
class RewardCardContent private constructor(
    private val mode: Int,
    private val rewardState: Any,
    private val onRefresh: (Badge) -> Unit,
    private val reward: Any,
    private val colorProvider: Any,
    private val sizeProvider: Any,
    private val labelState: Any,
    private val layoutState: Any
) : Function2<Composer, Int, Unit> {

    /**
     * Card constructor: rewardState holds the interaction source, reward the badge and
     * colorProvider the alpha animation. sizeProvider, labelState and layoutState hold the values
     * passed on to BadgeImageContent.
     */
    constructor(
        interactionSource: MutableInteractionSource,
        onClick: (Badge) -> Unit,
        badge: Badge,
        alpha: Animatable<Float, *>,
        imageState: MutableState<*>,
        loadState: MutableState<*>,
        layoutState: State<*>
    ) : this(1, interactionSource, onClick, badge, alpha, imageState, loadState, layoutState)

    /**
     * Screen constructor: reward, colorProvider and sizeProvider hold the back, primary and
     * secondary callbacks, labelState the earned badges and layoutState the locked ones; changed
     * is not stored.
     */
    constructor(
        state: UiState,
        onBack: () -> Unit,
        onPrimaryAction: () -> Unit,
        onSecondaryAction: () -> Unit,
        onBadgeClick: (Badge) -> Unit,
        earnedBadges: List<Badge>,
        lockedBadges: List<Badge>,
        changed: Int
    ) : this(0, state, onBadgeClick, onBack, onPrimaryAction, onSecondaryAction, earnedBadges, lockedBadges)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The body is built as a composable lambda and then called directly with the incoming
        // composer and change flags.
        val content: @Composable () -> Unit = {
        when (mode) {
            // Argument order matters: filterContent receives the back, primary and secondary
            // callbacks before the badge click handler, then the earned list and then the locked
            // list.
            0 -> filterContent(
                rewardState as UiState,
                reward as () -> Unit,
                colorProvider as () -> Unit,
                sizeProvider as () -> Unit,
                onRefresh,
                labelState as List<Badge>,
                layoutState as List<Badge>
            )

            else -> {
                val badge = reward as Badge
                val alpha = colorProvider as Animatable<Float, *>
                // Clicking anywhere in the column, image or text, reports this badge through
                // onRefresh, and the interaction source tracks hover over the same area.
                Column(
                    modifier = Modifier
                        .hoverable(rewardState as MutableInteractionSource)
                        .clickable { onRefresh(badge) },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    SubcomposeAsyncImage(
                        model = ImageRequest.Builder(LocalContext.current).data(badge.imageUrl).build(),
                        contentDescription = badge.name
                    ) {
                        // The image slot is filled by BadgeImageContent, given the badge and the
                        // three states the card constructor stored.
                        BadgeImageContent(sizeProvider, badge, labelState, layoutState)
                    }
                    Text(
                        text = badge.name,
                        modifier = Modifier.withAlpha(alpha.value).padding(horizontal = 24.dp),
                        color = ThemeColors.textPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = titleFontFamily(),
                        textAlign = TextAlign.Center,
                        lineHeight = 18.sp
                    )
                    // Null when the badge has no lastEarned entry or no earnedAt time; then
                    // neither the date line nor the repeat count is shown.
                    val lastEarned = badge.lastEarned?.earnedAt?.toLocalDate()?.let { formatDate(it, false, null) }
                    if (lastEarned != null) {
                        Text(
                            text = stringResource(R.string.label_last_earned, lastEarned),
                            modifier = Modifier.withAlpha(alpha.value),
                            color = ThemeColors.textSecondary,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = titleFontFamily()
                        )
                        // A badge earned once shows only its date; earnedCount 3, for example,
                        // adds a highlighted pill with the count below it.
                        if (badge.earnedCount > 1) {
                            Text(
                                text = stringResource(R.string.label_earned_repeats, badge.earnedCount),
                                modifier = Modifier
                                    .withAlpha(alpha.value)
                                    .align(Alignment.CenterHorizontally)
                                    .padding(top = 12.dp)
                                    .background(ThemeColors.highlight, RoundedCornerShape(5.5.dp))
                                    .padding(horizontal = 10.dp),
                                color = ThemeColors.textPrimary,
                                fontSize = 14.sp,
                                fontFamily = bodyFontFamily()
                            )
                        }
                    }
                }
            }
        }
        }
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
