/*
 * Holds one player's panel state for a live workout view. Values that the UI observes are
 * MutableStateFlow fields that collectors see change, while achievementState, punchesLeft and
 * subtitle are plain vars that change without notifying anyone.
 */
package app.chat

import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.coroutines.flow.MutableStateFlow
import app.bonus.OutputBonusState
import app.bonus.SignificantOutputState
import analytics.pipeline.PunchAchievementState
import analytics.pipeline.PunchCounterState

/**
 * isVisible and isActive have no defaults, so every construction must supply them. As a data
 * class, equality compares the flow objects rather than their current values, and subtitle,
 * declared in the body, is left out of equals and copy.
 */
data class LiveWorkoutPlayerPanelState(
    val name: String,
    val imageUrl: String?,
    val imageResId: ImageVector? = null,
    val output: MutableStateFlow<Int> = MutableStateFlow(0),
    val outputDelta: MutableStateFlow<Int> = MutableStateFlow(0),
    val significantOutputState: SignificantOutputState = SignificantOutputState(),
    val outputBonus: OutputBonusState = OutputBonusState(),
    val counter: MutableStateFlow<PunchCounterState> = MutableStateFlow(PunchCounterState()),
    val achievementCounter: MutableStateFlow<PunchCounterState> = MutableStateFlow(PunchCounterState()),
    val isAchievementMode: MutableStateFlow<Boolean> = MutableStateFlow(false),

    var achievementState: PunchAchievementState? = null,
    var punchesLeft: Int = Int.MAX_VALUE,

    val isVisible: MutableStateFlow<Boolean>,
    val isActive: MutableStateFlow<Boolean>,
    val wasGoalAnimationPlayed: MutableStateFlow<Boolean> = MutableStateFlow(false),
) {
    /** The line under the player's name in the bubble's header; empty shows none. */
    var subtitle: String = ""
}
