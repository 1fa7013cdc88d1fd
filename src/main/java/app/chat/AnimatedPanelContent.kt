/*
 * Renders one of three panel bodies inside an animated visibility scope, casting the untyped
 * payload and extra arguments to different types in each branch. The lead badge draws an arrow and
 * a lead count on a coloured strip whose corner and side paddings mirror with the achievement's
 * side. The counter branch keeps a drawer across recompositions and hands it to a canvas. The
 * achievement branch builds an animation player once, provides it through a composition local to
 * the animation, then stacks the title and description under it. Each kind must come with matching
 * payload and extra types, or the casts throw.
 */
package app.chat

import achievements.Achievement
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import animation.AnimationPlayer
import backends.Backend
import badges.HeroImageAdapter
import counter.PunchCounterCanvas
import drawing.PunchCounterDrawer
import engine.PlayerConfig
import fonts.badgeFontFamily
import helpers.configureDefaults
import icons.IcArrowUp
import locals.LocalAnimationPlayer
import modules.DefaultModule
import analytics.pipeline.PunchAchievementState
import analytics.pipeline.PunchCounterState
import scaling.emptyBox
import scaling.scaledSp
import styles.AchievementPanelStyle
import app.theme5.ThemeColors
import visuals.AchievementAnimation

// Content of an AnimatedVisibility block; kind selects the lead badge (0),
// the punch counter (1) or the achievement panel (any other value).
@Composable
fun AnimatedVisibilityScope.AnimatedPanelContent(
    payload: Any,
    extra: Any,
    leadCount: Int,
    kind: Int,
) {
    when (kind) {
        0 -> {
            // An unchecked `as` cast, so a kind of 0 paired with any other payload type throws
            // ClassCastException here, and the same holds for extra below.
            val state = payload as Achievement

            val dims = extra as HeroImageAdapter

            // only the corner facing the inner side is rounded
            val cornerShape = if (state.isOnLeft) {
                RoundedCornerShape(
                    topStart = 0f.emptyBox(),
                    topEnd = 0f.emptyBox(),
                    bottomEnd = 0f.emptyBox(),
                    bottomStart = dims.cornerRadius.emptyBox(),
                )
            } else {
                RoundedCornerShape(
                    topStart = 0f.emptyBox(),
                    topEnd = 0f.emptyBox(),
                    bottomEnd = dims.cornerRadius.emptyBox(),
                    bottomStart = 0f.emptyBox(),
                )
            }

            val headerHeight = dims.badgeHeight.emptyBox()

            // The clip comes before the background so the colour fills only the rounded shape, and
            // the padding is added after both so it insets the content while the colour still
            // covers the full strip.
            val playerModifier = Modifier
                .height(headerHeight)
                .clip(cornerShape)
                .background(state.color)

            // The outer padding goes on whichever edge faces away from the inner side: start when
            // isOnLeft, end otherwise, with the inner padding on the opposite edge.
            val startPadding = if (state.isOnLeft) {
                dims.outerPadding.toFloat().emptyBox()
            } else {
                dims.innerPadding.toFloat().emptyBox()
            }

            val endPadding = if (state.isOnLeft) {
                dims.innerPadding.toFloat().emptyBox()
            } else {
                dims.outerPadding.toFloat().emptyBox()
            }

            val paddingModifier = playerModifier.padding(
                start = startPadding,
                end = endPadding,
            )

            Row(modifier = paddingModifier) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        imageVector = IcArrowUp,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(vertical = 8f.emptyBox())
                            .alpha(0.5f)
                            .size(
                                width = 14f.emptyBox(),
                                height = 16f.emptyBox(),
                            ),
                    )

                    // A lead of zero or less is shown as 1, so leadCount 0 gives "1 PT LEAD" while
                    // 5 gives "5 PT LEAD".
                    Text(
                        text = "${(leadCount.takeIf { it > 0 } ?: 1)} PT LEAD",
                        modifier = Modifier.padding(start = 4f.emptyBox()),
                        color = ThemeColors.PrimaryText,
                        fontSize = dims.textSize.scaledSp(),
                        lineHeight = dims.textSize.scaledSp(),
                        fontFamily = badgeFontFamily(),
                    )
                }
            }
        }

        1 -> {
            val style = payload as AchievementPanelStyle
            val counter = extra as PunchCounterState

            val playerModifier = Modifier
                .padding(top = style.counterTopPadding.emptyBox())
                .size(style.counterSize.emptyBox())

            // Keyed on all three inputs, so a new drawer is built only when the counter state,
            // style or lead changes, and the canvas otherwise receives the same drawer object.
            val onDraw = remember(counter, style, leadCount) {
                PunchCounterDrawer(counter, style, leadCount)
            }

            PunchCounterCanvas(playerModifier, onDraw)
        }

        else -> {
            val style = payload as AchievementPanelStyle
            val achievement = extra as PunchAchievementState

            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // Without keys, the player is created on first composition and kept for as long as
                // this branch stays in the composition. The config gets its module, backend and
                // defaults before the player is constructed from it.
                val player = remember {
                    val config = PlayerConfig()
                    config.add(DefaultModule)
                    config.use(Backend.DEFAULT)
                    configureDefaults(config)
                    AnimationPlayer(config)
                }

                // Only AchievementAnimation and its descendants can read this player through
                // LocalAnimationPlayer.
                CompositionLocalProvider(LocalAnimationPlayer provides player) {
                    AchievementAnimation(style, leadCount, achievement)
                }

                Spacer(Modifier.height(style.smallGap.emptyBox()))

                Text(
                    text = achievement.title,
                    color = ThemeColors.PrimaryText,
                    fontSize = style.textSize.scaledSp(),
                    lineHeight = style.lineHeight.scaledSp(),
                    letterSpacing = 0.36f.scaledSp(),
                )

                Spacer(Modifier.height(12f.emptyBox()))

                // The description shares the title's size, line height and spacing but is centred
                // within its own lines, while the Column only centres each text block as a whole.
                Text(
                    text = achievement.description,
                    color = ThemeColors.PrimaryText,
                    fontSize = style.textSize.scaledSp(),
                    lineHeight = style.lineHeight.scaledSp(),
                    letterSpacing = 0.36f.scaledSp(),
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
