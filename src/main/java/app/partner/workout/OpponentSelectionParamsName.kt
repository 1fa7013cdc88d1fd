package app.partner.workout

import app.workout2.BotDifficulty
import com.cynenix.remote.common.message.fenrotra.FenroTraStack
import talberex.SetupMode

/** The opponent selection's route params (Params) as the workout setup builds them; its isReady is isMultiplayerEnabled. */
fun OpponentSelectionParams(
    workoutId: Int,
    leaderboardOpponentId: Int?,
    leaderboardSessionId: Int?,
    leaderboardUserName: String?,
    leaderboardUserImageUrl: String?,
    selectedVsMode: SetupMode,
    enabledVsModes: List<SetupMode>,
    partnerUserId: Int?,
    fenroTraStack: FenroTraStack?,
    isReady: Boolean,
    shouldShowMultiPlayerRationale: Boolean,
    botDifficulty: BotDifficulty?,
    botId: String?,
) = Params(
    workoutId, leaderboardOpponentId, leaderboardSessionId, leaderboardUserName, leaderboardUserImageUrl, selectedVsMode,
    enabledVsModes, partnerUserId, fenroTraStack, isReady, shouldShowMultiPlayerRationale, botDifficulty, botId,
)
