package talberex

import app.workout2.BotDifficulty
import app.workout2.FcBotNew
import kotlinx.coroutines.flow.StateFlow

/** The opponent of the workout setup, as the live workout reads it. */
typealias OpponentType = SetupMode

/** Who the workout is against, its name and picture as the setup shows it. */
data class OpponentProfile(val name: String, val avatarUrl: String?)

/** The ids of the opponent's user and of the session the workout is against. */
data class OpponentIds(val userId: Int, val sessionId: Int)

/** A bot chosen as the opponent, at its difficulty. */
data class BotChoice(val difficulty: BotDifficulty)

interface OpponentController {
    val opponentType: OpponentType
    val opponentProfile: StateFlow<OpponentProfile>
    val selectedBot: BotChoice?
    val botModel: FcBotNew?
    /** The user's own name and picture, which the live workout shows beside the opponent. */
    val sortKey: String
    val timeframe: String?
    fun selectedOpponentIds(): OpponentIds?
}
