/*
 * Draws two small pieces of the lesson and achievement screens. ComboLabel lays out a label across
 * the top of the screen; it reads the trainer's delayVisible flow to set its width and uses the
 * combo phase to pick its side. AchievementItem draws one entry from a list of achievement types,
 * together with the items held for that type. It also draws a spacer between entries.
 */
package app.coroutine

import util.scaled
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.combat.ComboPhase
import app.dimens.DimensionSource
import app.ui.util.Achievement
import app.theme5.TextColor
import app.achievements.AchievementsViewModel
import app.workout2.AchievementType
import app.achievements.ui.VerticalSpacer
import app.achievements.ui.txProudi

/**
 * Width drops to half while delayVisible is true, matching the half-width panel that Content shows
 * then. During READY through KICK_TWO the label sits at TopEnd. In every other phase it sits at
 * TopStart, including when phase is null.
 */
@Composable
fun ComboLabel(
    dim: DimensionSource,
    play: PunchTrainer,
    phase: ComboPhase?,
    text: String,
) {
    Box(modifier = Modifier.fillMaxWidth(1f)) {
        txProudi(
            text,
            Modifier
                .padding(
                    top = dim.labelTopPadding().scaled(),
                    start = dim.labelSidePadding().scaled(),
                    end = dim.labelSidePadding().scaled(),
                )
                .fillMaxWidth(if (play.delayVisible.collectAsState().value) 0.5f else 1f)
                .align(
                    if (phase != null && phase in listOf(
                            ComboPhase.READY,
                            ComboPhase.PUNCH_ONE,
                            ComboPhase.PUNCH_TWO,
                            ComboPhase.PUNCH_ONE_TWO_COMPLETE,
                            ComboPhase.KICK_ONE,
                            ComboPhase.KICK_TWO,
                        )
                    ) Alignment.TopEnd else Alignment.TopStart
                ),
            TextColor.WHITE,
            dim.labelTextSize(),
            TextAlign.Center,
        )
    }
}

/**
 * The index must be valid for achieves, or the lookup throws. Only entries that are not last draw
 * a trailing spacer. For example, with three types, indexes 0 and 1 draw one and index 2 does not.
 */
@Composable
fun AchievementItem(
    achieves: List<AchievementType>,
    holdAchieves: Map<AchievementType, List<*>>,
    viewModel: AchievementsViewModel,
    index: Int,
) {
    val achievement = achieves[index]
    // A type with no key in the map is treated like an empty list, so nothing is drawn for it, not
    // even the spacer.
    val list = holdAchieves[achievement] ?: emptyList<Any?>()
    if (list.isNotEmpty()) {
        Achievement(
            which = achievement,
            list = list,
            placed = viewModel::placeSticker,
        )
        if (index < achieves.lastIndex) {
            VerticalSpacer(Modifier.padding(horizontal = 16.dp))
        }
    }
}
