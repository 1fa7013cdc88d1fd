/*
 * Lets the user pick an opponent. The bot comes from the view model's opponent flow, and the level
 * is held in local remembered state. Bot rows only navigate to the description sheet, and level
 * rows only change the local choice. Done writes the bundle name, the level's name and the bot id
 * into a handle through navigation.runOnMain.
 */
package botui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bot.BotViewModel
import app.util2.botNameRes
import com.cynenix.android.R

/**
 * Written new (the bot selection's screen, which the first commit's screen table, app/navigation4/ScreenComposable.kt,
 * calls `botui.BotScreen` and no file holds): with new bots on, the available bots (a bot opens its description sheet,
 * whose choice becomes the opponent), else the difficulty levels with the route's one marked (a click chooses one); done
 * hands the chosen level and bot back to the screen below as the first commit's bot selection result does
 * (app/fid/TypedHolder.kt writeTo, out: BOT_SELECTION_BUNDLE, KEY_DIFFICULTY, KEY_ID).
 */
@Composable
fun BotScreen(viewModel: BotViewModel) {
    val opponent by viewModel.opponent.collectAsState()
    // The choice is seeded once from viewModel.difficulty. remember keeps the user's later clicks
    // across recompositions, and a later change to difficulty is not picked up.
    var chosen by remember { mutableStateOf(viewModel.difficulty) }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.title_choose_opponent))
        if (viewModel.newBotsEnabled) {
            viewModel.essentials.forEach { bot ->
                val name = if (bot.id == opponent?.id) stringResource(R.string.label_bot_chosen, bot.name) else bot.name
                // The bot id is placed in the route's query argument. This click changes no state
                // here; the marked bot changes only when the opponent flow emits.
                Text(name, Modifier.padding(vertical = 8.dp).clickable { viewModel.navigation.navigate("/botDescriptionBottomSheet?botId=${bot.id}") })
            }
        } else {
            viewModel.levels.forEach { level ->
                val name = stringResource(botNameRes(level))
                // Levels are compared with ==, so the route's level shows as chosen until another
                // level is clicked.
                Text(if (level == chosen) stringResource(R.string.label_bot_chosen, name) else name, Modifier.padding(vertical = 8.dp).clickable { chosen = level })
            }
        }
        // Both values are written even when null: no chosen level writes null for KEY_DIFFICULTY,
        // and no opponent writes null for KEY_ID.
        Button({ viewModel.navigation.runOnMain { handle ->
            handle["KEY_BUNDLE_NAME"] = "BOT_SELECTION_BUNDLE"; handle["KEY_DIFFICULTY"] = chosen?.name; handle["KEY_ID"] = opponent?.id
        } }, Modifier.padding(top = 16.dp)) {
            Text(stringResource(R.string.button_done_bot))
        }
    }
}
