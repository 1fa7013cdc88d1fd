/*
 * Renders the lower instructions and the animated step title of the tutorial side panel.
 * StepInstructions shows a fixed note and a thin divider. It then switches on vm.canContinue
 * between a button that calls vm.continueToNextStep and a waiting row holding LoadingIndicator and
 * a prompt. StepTitle collects vm.title and cross-fades from one title to the next.
 */
package app.tutorial

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import buttons.PrimaryButton
import app.dimens.PunchComboConfig as DimensionSource
import palette.DividerColor
import palette.TextTone
import scaling.ObserveDimension
import typography.AppText

@Composable
fun StepInstructions(vm: AnimationTarget, dimens: DimensionSource) {
    Column {
        AppText(
            text = "Tutorial replays automatically.",
            tone = TextTone.LIGHT_GRAY,
            style = dimens.bodyTextStyle()
        )
        val dividerPadding = dimens.dividerPadding()
        ObserveDimension(dividerPadding)
        val dividerHeight = 1.dp
        ObserveDimension(dividerHeight)
        // Padding comes before background in the modifier chain, so the vertical padding stays
        // uncoloured and only the 1.dp height is filled with DividerColor.
        Spacer(
            modifier = Modifier
                .padding(vertical = dividerPadding)
                .background(DividerColor, RectangleShape)
                .height(dividerHeight)
                .fillMaxWidth()
        )

        // The button and the waiting row are mutually exclusive: the button appears only while
        // vm.canContinue is true, and tapping it hands control to vm.continueToNextStep.
        if (vm.canContinue) {
            PrimaryButton(
                text = "Continue to Next Step",
                onClick = { vm.continueToNextStep() },
                modifier = Modifier.fillMaxWidth(),
                height = 64.dp
            )
        } else {
            // The prompt is offset from the indicator by a 32.dp start padding instead of a
            // separate spacer, and both are centred vertically in the row.
            Row(verticalAlignment = Alignment.CenterVertically) {
                LoadingIndicator(vm)
                val gap = 32.dp
                ObserveDimension(gap)
                AppText(
                    text = "Tap Next on App\nto continue.",
                    modifier = Modifier.padding(start = gap),
                    tone = TextTone.LIGHT_GRAY,
                    style = dimens.bodyTextStyle()
                )
            }
        }
    }
}

@Composable
fun StepTitle(vm: AnimationTarget, dimens: DimensionSource) {
    val title by vm.title.collectAsState()
    // AnimatedContent keys on the title string, so each new value fades the old text out while the
    // new one fades in, and an unchanged string plays no transition.
    AnimatedContent(
        targetState = title,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "title"
    ) { currentTitle ->
        AppText(text = currentTitle, style = dimens.bodyTextStyle())
    }
}
