/*
 * Holds the state for choosing a bot opponent. It reads the "botId" and "difficulty" navigation
 * arguments from the saved state and offers the bot list only when new bots are on. It takes the
 * starting opponent from the same session manager. On creation it launches the
 * MultiStateSuspendLambda block in the view model's scope, passing this instance and the session
 * manager.
 */
package app.bot

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.filter.NavigationManager
import app.flags.FeatureFlag
import app.flags.FeatureFlags
import app.bot.BotSelectionStep as MultiStateSuspendLambda
import app.injection2.AccountSessionManager
import app.workout2.BotDifficulty
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class BotViewModel(
    essentialsProvider: AccountSessionManager,
    featureManager: FeatureFlags,
    val navigation: NavigationManager,
    savedStateHandle: SavedStateHandle
) : ViewModel(), BotSelection {

    val botId = savedStateHandle.get<String>("botId")

    /**
     * Both conditions must hold, so without a "botId" argument the flag is not checked and new
     * bots stay off.
     */
    override val newBotsEnabled = botId != null &&
            featureManager.getBooleanFeature(FeatureFlag.NewBots)
    override val newBotsAvailable = newBotsEnabled
    override val levels = listOf(
        BotDifficulty.EASY,
        BotDifficulty.MEDIUM,
        BotDifficulty.HARD
    )
    /**
     * The saved string must equal an enum name exactly; a missing or unknown value gives null,
     * e.g. "MEDIUM" gives MEDIUM but "medium" gives null.
     */
    override val difficulty = BotDifficulty.entries.firstOrNull {
        it.name == savedStateHandle.get<String>("difficulty")
    }

    override val essentials = essentialsProvider.getAvailableBots()
        .takeIf { newBotsEnabled } ?: emptyList()

    /**
     * Starts as null when no available bot's id equals botId.
     */
    override val opponent = MutableStateFlow(
        essentialsProvider.getAvailableBots().firstOrNull {
            it.id == botId
        }
    )

    init {
        run {
            viewModelScope.launch(
                block = MultiStateSuspendLambda(
                    this,
                    essentialsProvider,
                    null,
                    15
                )
            )
        }
    }
}
