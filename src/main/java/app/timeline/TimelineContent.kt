/*
 * Draws a workout timeline. LiveWorkoutTimelineHost collects the visibility flow and shows
 * LiveWorkoutTimeline inside AnimatedVisibility using the two transitions below.
 * LiveWorkoutTimeline collects the exercise number, progress and time strings. It places two
 * labels above a row with one segment per positive duration, each weighted by that duration.
 * isActive picks the smaller set of paddings, heights and font sizes throughout.
 */
package app.timeline

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.IntOffset
import unnamed.MiscCaseFunction
import app.theme5.ThemeColors
import app.util2.Composables
import androidx.compose.ui.text.font.FontWeight
import app.animation2.g0_2
import util.adaptiveDp
import util.adaptiveSp

/**
 * Enter transition for the host, built on a spring with damping ratio 0.75, stiffness 400 and a
 * visibility threshold of one pixel on each axis.
 */
private val progressSpec: EnterTransition =
    g0_2.j(MiscCaseFunction(29), spring(0.75f, 400f, IntOffset(1, 1)))
/**
 * Matching exit transition, using the same spring settings.
 */
private val visibilitySpec: ExitTransition =
    g0_2.m(MiscCaseFunction(29), spring(0.75f, 400f, IntOffset(1, 1)))

@Composable
private fun LiveWorkoutTimeline(
    state: LiveWorkoutTimelineState,
    isActive: Boolean
) {
    val durations = state.exerciseDurations
    // Each collected flow recomposes this body when it emits, so segment fill and label text
    // follow the live values.
    val currentExerciseNumber by state.currentExerciseNumber.collectAsState()
    val currentExerciseProgress by state.currentExerciseProgress.collectAsState()
    val leftTimeValue by state.leftTimeValue.collectAsState()
    val rightTimeValue by state.rightTimeValue.collectAsState()
    // Example: with isActive true, padding is 16 start, 16 end and 8 bottom; with false it is 24
    // on all three sides.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(
                start = if (isActive) adaptiveDp(16f) else adaptiveDp(24f),
                end = if (isActive) adaptiveDp(16f) else adaptiveDp(24f),
                bottom = if (isActive) adaptiveDp(8f) else adaptiveDp(24f)
            )
    ) {
        // The weighted Spacer takes the free width, pushing the first label to the start and the
        // second to the end.
        Row(Modifier.fillMaxWidth()) {
            // Passing isLeftTimeActive means the exercise label disappears entirely when it is
            // false, because TimelineLabel returns early.
            TimelineLabel(
                "EXERCISE",
                leftTimeValue,
                state.isLeftTimeActive,
                isActive,
                Alignment.Start
            )
            Spacer(Modifier.weight(1f))
            // Always passes true, so the right label is always drawn.
            TimelineLabel(
                state.rightTimeLabel,
                rightTimeValue,
                true,
                isActive,
                Alignment.End
            )
        }
        Row(
            modifier = Modifier
                .padding(bottom = adaptiveDp(12f))
                .height(adaptiveDp(12f)),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Dropping non-positive durations keeps Modifier.weight from receiving zero or less,
            // which it rejects. Example: durations [30, 0, 60] with currentExerciseNumber 2 give
            // filtered indices 0 and 1. Index 0 is drawn filled, and index 1 becomes the active
            // segment. With currentExerciseNumber 0, no segment is active or filled.
            durations.filter { it > 0 }
                .forEachIndexed { idx, duration ->
                    if (idx == (currentExerciseNumber - 1)) {
                        // The current exercise, one-based, maps to the zero-based index
                        // currentExerciseNumber - 1 and gets the live progress value.
                        Composables.ActiveTimelineSegment(
                            duration,
                            currentExerciseProgress,
                            isActive
                        )
                    } else {
                        // Because the active index is handled above, only indices below
                        // currentExerciseNumber - 1 reach here filled; later ones are transparent.
                        TimelineSegment(
                            progress = duration,
                            fill = idx < currentExerciseNumber,
                            isActive = isActive
                        )
                    }
                    // Spacing is decided against the unfiltered list
                    if (idx < durations.lastIndex) {
                        Spacer(Modifier.width(if (isActive) adaptiveDp(4f) else adaptiveDp(8f)))
                    }
                }
        }
    }
}

/**
 * Draws one static segment whose width share comes from its duration. Example: weights 30 and 60
 * split the space those segments share in a one-to-two ratio.
 */
@Composable
private fun RowScope.TimelineSegment(
    progress: Float,
    fill: Boolean,
    isActive: Boolean
) {
    val color = if (fill) ThemeColors.blue else ThemeColors.transparent
    Spacer(
        modifier = Modifier
            .height(if (isActive) adaptiveDp(4f) else adaptiveDp(8f))
            .weight(progress)
            .clip(RoundedCornerShape(if (isActive) adaptiveDp(4f) else adaptiveDp(8f)))
            .background(color)
    )
}

@Composable
fun LiveWorkoutTimelineHost(
    state: LiveWorkoutTimelineState,
    isActive: Boolean
) {
    // Visibility is read here rather than inside LiveWorkoutTimeline, so hiding runs the exit
    // animation instead of removing content abruptly.
    val visible by state.isVisible.collectAsState()
    AnimatedVisibility(
        visible = visible,
        enter = progressSpec,
        exit = visibilitySpec
    ) {
        LiveWorkoutTimeline(
            state = state,
            isActive = isActive
        )
    }
}

/**
 * Stacks a small caption over a larger value, with font sizes 14 over 24 when isActive is true and
 * 24 over 64 otherwise, aligned by horizontalAlignment.
 */
@Composable
private fun TimelineLabel(
    leftText: String,
    rightText: String,
    isLeftActive: Boolean,
    isActive: Boolean,
    horizontalAlignment: Alignment.Horizontal
) {
    // An inactive label is not shown at all
    if (!isLeftActive) return
    val color = if (isLeftActive) ThemeColors.blue else ThemeColors.blue.copy(alpha = 0.5f)
    Column(horizontalAlignment = horizontalAlignment) {
        Text(
            text = leftText,
            color = color,
            fontSize = if (isActive) adaptiveSp(14f) else adaptiveSp(24f),
            fontWeight = FontWeight.x
        )
        // When isActive is false, the top padding of 8 and the offset of -8 cancel visually, so
        // the value sits right under the caption. The column still reserves 8 extra units of
        // height.
        Text(
            text = rightText,
            modifier = Modifier
                .padding(top = if (isActive) adaptiveDp(0f) else adaptiveDp(8f))
                .offset(y = if (isActive) adaptiveDp(0f) else adaptiveDp(-8f)),
            color = color,
            fontSize = if (isActive) adaptiveSp(24f) else adaptiveSp(64f),
            fontWeight = FontWeight.w
        )
    }
}
