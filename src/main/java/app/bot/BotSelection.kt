/*
 * What the bot picker reads: flags, offered levels, an optional difficulty, the bot list, and the
 * opponent as the one writable flow.
 */
package app.bot

import app.workout2.BotDifficulty
import app.workout2.FcBotNew
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What the bot selection screen reads from its view model: whether new bots are on, the difficulty
 * levels offered, the chosen difficulty, the bots to pick from and the chosen opponent.
 */
interface BotSelection {
    val newBotsEnabled: Boolean
    val newBotsAvailable: Boolean
    val levels: List<BotDifficulty>
    val difficulty: BotDifficulty?
    val essentials: List<FcBotNew>
    val opponent: MutableStateFlow<FcBotNew?>
}
