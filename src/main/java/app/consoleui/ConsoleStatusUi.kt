/*
 * Draws the console status area from LiveAchievementsState. While loading, ConsoleSection shows a
 * placeholder built from StatusSteps and StepItem. Otherwise it stacks the message, the step list
 * and the device picker, drawing each only when it is non-null. The placeholder keeps its
 * highlighted index in remembered state that a launched effect updates.
 */
package app.consoleui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp
import app.dimens.ConfigType
import app.picker.DevicePicker
import app.scaling.scaled
import app.scaling.scaledSp
import achievements.LiveAchievementsState
import app.steps.StepList
import app.theme.AppColors as ThemeColors

/**
 * Both placeholder colors come from the theme accent. The dimmed color paints idle shapes and the
 * strong color paints the highlighted step.
 */
val dimmedColor = ThemeColors.accent.copy(alpha = 0.3f)
val strongColor = ThemeColors.accent.copy(alpha = 0.7f)
val defaultIndex = 0

/**
 * Console status section: shows the loading placeholder while loading,
 * otherwise the status message, the step list and the picker when present.
 */
@Composable
fun ConsoleSection(
    state: LiveAchievementsState,
    modifier: Modifier,
    config: ConfigType
) {
    // These are read into locals once, so the later null checks smart-cast them to non-null
    // values.
    val picker = state.picker
    val steps = state.steps
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // While loading, the placeholder replaces all other content. Column is inline, so this
        // return exits ConsoleSection and skips the message, steps and picker.
        if (state.isLoading) {
            StatusSteps(config)
            return
        }
        val message = state.message
        if (message != null) {
            // The box has a fixed scaled height of 34dp, which keeps the message row the same size
            // while 16dp of top padding pushes the text down.
            Box(modifier = Modifier.height(34.dp.scaled())) {
                Text(
                    text = message,
                    modifier = Modifier.padding(top = 16.dp.scaled()),
                    color = ThemeColors.textPrimary,
                    fontSize = 12.scaledSp()
                )
            }
        }
        if (steps != null) {
            StepList(steps, config)
        }
        if (picker != null) {
            DevicePicker(picker, Modifier.padding(top = 12.dp.scaled()), config)
        }
    }
}

/**
 * Placeholder step item; the highlighted one is drawn stronger and slightly enlarged.
 */
@Composable
private fun StepItem(
    isCompleted: Boolean,
    config: ConfigType
) {
    val color = if (isCompleted) strongColor else dimmedColor
    val scale = if (isCompleted) 1.1f else 1.0f
    Column(
        modifier = Modifier.scale(scale),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The item is drawn as a 40dp circle followed by two 6dp-tall bars, 40dp and 34dp wide.
        // The gaps are 14dp and 4dp, and every shape uses the same color.
        Spacer(
            Modifier
                .size(40.dp.scaled())
                .clip(CircleShape)
                .background(color)
        )
        Spacer(Modifier.height(14.dp.scaled()))
        Spacer(Modifier.size(40.dp.scaled(), 6.dp.scaled()).background(color))
        Spacer(Modifier.height(4.dp.scaled()))
        Spacer(Modifier.size(34.dp.scaled(), 6.dp.scaled()).background(color))
    }
}

/**
 * Loading placeholder with three step items highlighted one after another.
 */
@Composable
fun StatusSteps(
    config: ConfigType
) {
    Spacer(
        Modifier
            .padding(top = 24.dp.scaled())
            .size(86.dp.scaled(), 12.dp.scaled())
            .background(dimmedColor)
    )
    Spacer(Modifier.height(16.dp.scaled()))
    // The index starts at -1, which matches none of the indices 0 to 2, so no item is highlighted
    // until cycleStepHighlight changes it.
    val activeIndex = remember { mutableIntStateOf(-1) }
    // The effect is keyed on Unit, so it starts once when StatusSteps enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(Unit) {
        cycleStepHighlight(activeIndex)
    }
    Row {
        StepItem(activeIndex.value == 0, config)
        Spacer(Modifier.width(config.itemSpacing.scaled()))
        StepItem(activeIndex.value == 1, config)
        Spacer(Modifier.width(config.itemSpacing.scaled()))
        StepItem(activeIndex.value == 2, config)
    }
}
