/*
 * Renders one of six small Compose pieces, chosen by `slot`, from a single captured value and an
 * on/off flag. `invoke` casts `captured` to the type each slot expects and draws one of these: a
 * setup card, a bottom-sheet body, optional bottom content, the live workout timeline, a reset
 * button, or a circular animation badge. `isActive` changes each branch differently, such as its
 * shape, padding, clickability or whether content is drawn at all. Only the reset branch reads
 * `p1`, which it needs as a `BoxScope`.
 */
package app.compose.lambda

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dimens.DimensionChecks
import app.dimens.DimensionSource
import app.theme.ComfortableSpacing
import app.theme.CompactSpacing
import app.timeline.LiveWorkoutTimeline
import app.timeline.LiveWorkoutTimelineState
import app.ui.onboarding.SetupCard
import app.theme5.ThemeColors
import app.ui.theme.buttonFontFamily
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottiePainter
import com.cynenix.android.R

/**
 * `captured` has no fixed type, so each branch casts it. A slot paired with a value of the wrong
 * type fails with a ClassCastException when it is composed.
 */
internal class ComposeSlotLambda(
    private val captured: Any?,
    private val isActive: Boolean,
    private val slot: Int
) {
    /**
     * Takes the same three values with `isActive` first and passes them to the primary
     * constructor, so both argument orders build the same object.
     */
    constructor(isActive: Boolean, captured: Any?, slot: Int) : this(captured, isActive, slot)

    @Composable
    operator fun invoke(p1: Any?) {
        when (slot) {
            0 -> {
                val state = captured as LiveWorkoutComboState
                // The card's shape depends on the flag: the compact spacing shape when active, the
                // comfortable one otherwise.
                SetupCard(state, if (isActive) CompactSpacing.defaultShape else ComfortableSpacing.defaultShape)
            }
            1 -> {
                val sheetContent = captured as @Composable ColumnScope.() -> Unit
                // When inactive, the sheet shows only a 1.dp spacer instead of its handle and
                // content.
                if (isActive) {
                    // Drag handle above the sheet content
                    Box(
                        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // Pill-shaped grab bar, 40×5.dp with 10.dp corners, centred in a
                        // full-width row with 8.dp of padding above and below.
                        Box(
                            Modifier
                                .width(40.dp)
                                .height(5.dp)
                                .clip(RoundedCornerShape(10.dp))
                                .background(MaterialTheme.colors.onSurface)
                        )
                    }
                    Column {
                        // The lambda has a `ColumnScope` receiver, so it can only be called inside
                        // a Column like this one.
                        sheetContent()
                    }
                } else {
                    Spacer(Modifier.height(1.dp))
                }
            }
            2 -> {
                val target = captured as State<(@Composable () -> Unit)?>
                // The state holds nullable content; reading `.value` here means this slot
                // recomposes when the content is swapped, and a null value leaves a 1.dp spacer.
                target.value?.let { content ->
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .then(
                                if (isActive) {
                                    // When active, only navigation-bar padding is added, so this
                                    // content does not move up for the keyboard.
                                    Modifier.navigationBarsPadding()
                                } else {
                                    // When inactive, IME padding is applied first, which lifts the
                                    // content above the soft keyboard as well as the navigation
                                    // bar.
                                    Modifier.imePadding().navigationBarsPadding()
                                }
                            )
                    ) {
                        content()
                    }
                } ?: Spacer(Modifier.height(1.dp))
            }
            3 -> {
                LiveWorkoutTimeline(captured as LiveWorkoutTimelineState, isActive)
            }
            4 -> {
                val onReset = captured as () -> Unit
                // Slot 4 must be called with the enclosing Box's scope, because `align` is only
                // available on `BoxScope`.
                val scope = p1 as BoxScope
                val modifier = with(scope) {
                    // The padding comes after `clickable`, so the touch target includes the
                    // 16×12.dp padding around the text.
                    Modifier
                        .clickable(enabled = isActive, onClick = onReset)
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        .align(Alignment.Center)
                }
                Text(
                    text = stringResource(R.string.button_reset),
                    modifier = modifier.alpha(if (isActive) 1f else ContentAlpha.disabled),
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W700,
                        fontFamily = buttonFontFamily(),
                        lineHeight = 22.sp
                    )
                )
            }
            else -> {
                val dimens = captured as DimensionSource
                val containerSize = dimens.containerSize
                // Each dimension is passed to `DimensionChecks.register` right after it is read
                // from `dimens`, and before it is used.
                DimensionChecks.register(containerSize)
                Box(
                    Modifier
                        .size(containerSize)
                        .clip(CircleShape)
                        .background(ThemeColors.indicatorBackground),
                    contentAlignment = Alignment.Center
                ) {
                    // The circular background is always drawn; the animation inside it only
                    // appears when active.
                    if (isActive) {
                        // The composition starts as null and is kept in saveable state, so it
                        // lasts across recomposition and saved-state restore.
                        val composition = rememberSaveable { mutableStateOf<LottieComposition?>(null) }
                        val progress = animateLottieCompositionAsState(composition.value)
                        // Progress is passed as a lambda, so the painter reads the current
                        // animation value each time instead of a copy captured at composition.
                        val painter = rememberLottiePainter(composition.value, progress = { progress.value })
                        val topPadding = dimens.animationTopPadding
                        DimensionChecks.register(topPadding)
                        // The top padding moves the animation down inside the circle, and the
                        // image is then sized to `animationSize`.
                        val animationModifier = Modifier.padding(top = topPadding)
                        val animationSize = dimens.animationSize
                        DimensionChecks.register(animationSize)
                        Image(
                            painter = painter,
                            contentDescription = null,
                            modifier = animationModifier.size(animationSize)
                        )
                    }
                }
            }
        }
    }
}
