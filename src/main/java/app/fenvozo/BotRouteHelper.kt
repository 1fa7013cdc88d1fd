/*
 * Lets a bot description sheet show one bot and hand its choice back. The helper holds the bot,
 * which may be null. Its select method writes the bot's id under the botId key through the
 * navigation manager's runOnMain. The card draws the bot's name, its optional description and
 * biography, and a select button wired to the helper.
 */
package app.fenvozo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.filter.NavigationManager
import app.workout2.FcBotNew
import com.cynenix.android.R

/**
 * Written new: the bot description sheet's state (`BotRouteHelper`, which the sheet's restart lambda
 * [BottomSheetAction] holds and no file declares): the bot that the route's `botId` names among the available bots,
 * and its choice, handed back to the bot selection below under `botId`.
 */
class BotRouteHelper(val bot: FcBotNew?, private val navigation: NavigationManager) {
    fun select() {
        // Without a bot, nothing is written.
        val id = bot?.id ?: return
        navigation.runOnMain { it["botId"] = id }
    }
}

/** Written new (the sheet's card, `SelectCard`, stands in app/console2/BleScannerBase.kt, out): the bot's texts and its choice. */
@Composable
fun SelectCard(helper: BotRouteHelper) {
    // A null bot draws nothing at all, not even an empty column.
    val bot = helper.bot ?: return
    Column(Modifier.fillMaxWidth().padding(24.dp)) {
        Text(bot.name)
        bot.description?.let { Text(it, Modifier.padding(top = 8.dp)) }
        bot.biography?.let { Text(it, Modifier.padding(top = 8.dp)) }
        // A locked bot shows its button disabled, so it cannot be selected from here.
        Button(helper::select, Modifier.padding(top = 16.dp), enabled = !bot.locked) { Text(stringResource(R.string.button_select_bot)) }
    }
}
