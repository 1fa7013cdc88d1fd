/*
 * A suspend block that collects the bot view model's navigation events and reads a "botId" string
 * from each SavedStateHandle. It looks that id up among the account's available bots and writes
 * the match into the view model's opponent flow.
 */
package app.bot

import androidx.lifecycle.SavedStateHandle
import app.injection2.AccountSessionManager
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Written new: the bot selection's one step, launched in its view model's init (the first commit's
 * app/flow/MultiStateSuspendLambda.kt kind 15, out, which hands the navigation's results to app.bot.CallbackWrapper
 * kind 0, which stands nowhere): while the screen is shown, a bot id handed back to it under `botId` (by the bot
 * description sheet's choice) becomes the chosen opponent, as the view model reads `botId` only once.
 */
class BotSelectionStep(
    private val viewModel: BotViewModel,
    private val essentialsProvider: AccountSessionManager,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.navigation.collectEvents { handle ->
            val botId = (handle as SavedStateHandle).get<String>("botId")
            // An absent or unknown id matches no bot and leaves the opponent as it was; on a
            // repeated id, the first bot wins.
            essentialsProvider.getAvailableBots().firstOrNull { it.id == botId }?.let { viewModel.opponent.value = it }
        }
    }
}
