/*
 * The ready step carries a leaderboard panel for the user, a second panel only in partner
 * workouts, and the refresh and close callbacks its creator supplies. Each panel wraps a state
 * flow that starts at a default LeaderboardState.
 */
package ready

import app.fight.FightViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import leaderboard.LeaderboardState
import model.WorkoutType
import steps.FightSetupStep

/** A leaderboard panel of the ready step; its [state] is filled by the panel's refresh. */
class LeaderboardPanel(val state: MutableStateFlow<LeaderboardState>)

/**
 * The last setup step: the workout is ready to start. It shows the user's leaderboard and, in a
 * partner workout, the partner's; the screen fills them through the refresh actions.
 */
class FightReadyStep(
    private val viewModel: FightViewModel,
    val refreshLeaderboard: () -> Unit,
    val refreshPartnerLeaderboard: () -> Unit,
    val close: () -> Unit,
) : FightSetupStep {
    val leaderboard = LeaderboardPanel(MutableStateFlow(LeaderboardState()))

    /**
     * Decided once at construction from the workout type. The partner panel is null outside
     * PARTNER workouts, so readers must check for null.
     */
    val partnerLeaderboard: LeaderboardPanel? =
        if (viewModel.workoutType == WorkoutType.PARTNER) LeaderboardPanel(MutableStateFlow(LeaderboardState())) else null

    /** True once the ready screen has started the workout from this step. */
    var isStarting: Boolean = false

    /**
     * Called when the screen stops. The step runs no work of its own (its refreshes run in the view
     * model's scope), and [isStarting] stays as it is: the view model reads it right after.
     */
    fun stop() {}
}
