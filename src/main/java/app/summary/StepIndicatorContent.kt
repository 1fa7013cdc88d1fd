/*
 * Draws one of two layouts chosen by variant. Variant 0 is the primary achievement panel sliding
 * in from the left. Any other variant is a row of tab bars, one per card, whose states are derived
 * from the pendingCount state. Because pendingCount is collected as Compose state, the row
 * recomposes whenever it emits.
 */
package app.summary

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.dimens.DimensionSource
import motion.SlideDirection
import panels.AchievementPanels
import util.Placeholders

class StepIndicatorContent(
    val wsVM: WorkoutSummaryViewModel,
    val df: DimensionSource,
    // 0 shows the sliding achievement panel, anything else the step indicator row
    val variant: Int,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
    ) {
        when (variant) {
            0 -> AchievementPanels.slidingPanel(wsVM.primaryPanel, SlideDirection.LEFT, df)
            else -> {
                val cardCount = wsVM.cardCount
                val completedCount = wsVM.pendingCount.collectAsState()
                val gap = df.spacing()

                Placeholders.emptyBox(gap)

                Row(
                    Modifier,
                    horizontalArrangement = Arrangement.spacedBy(gap),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // For example, with cardCount 4 and completedCount 2, bars 0 and 1 are
                    // COMPLETE, bar 2 is ACTIVE and bar 3 is UPCOMING. When completedCount is at
                    // least cardCount, every bar is COMPLETE and none is ACTIVE.
                    repeat(cardCount.value) { i ->
                        val status = when {
                            i < completedCount.value -> TabType.COMPLETE
                            i == completedCount.value -> TabType.ACTIVE
                            else -> TabType.UPCOMING
                        }
                        FeedbackComposables.showTabBar(status, df)
                    }
                }
            }
        }
    }
}
