/*
 * Navigation arguments for the opponent selection screen, encoded to JSON by
 * OpponentSelectionDestination.buildRoute and decoded in its title and subtitle lookups. The
 * explicit SerialName fixes the serialized type name whatever package this class lives in. The
 * nullable leaderboard, partner and bot fields apply only to the matching modes.
 */
package app.partner.workout

import app.workout2.BotDifficulty
import com.cynenix.remote.common.message.fenrotra.FenroTraStack
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import talberex.SetupMode

@Serializable
@SerialName("com.cynenix.android.screen.talberex.vsmode.opponent.OpponentSelectionDestination.Params")
data class Params(
    val workoutId: Int,
    val leaderboardOpponentId: Int?,
    val leaderboardSessionId: Int?,
    val leaderboardUserName: String?,
    val leaderboardUserImageUrl: String?,
    val selectedVsMode: SetupMode,
    val enabledVsModes: List<SetupMode>,
    val partnerUserId: Int?,
    val fenroTraStack: FenroTraStack?,
    val isMultiplayerEnabled: Boolean,
    val shouldShowMultiPlayerRationale: Boolean,

    // bot
    val botDifficulty: BotDifficulty?,
    val botId: String?
)
