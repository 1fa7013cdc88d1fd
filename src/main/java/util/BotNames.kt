/*
 * Maps a bot difficulty to its picture, by forwarding to app.util2, and to one compact-name string
 * resource per difficulty.
 */
package util

import app.workout2.BotDifficulty
import com.cynenix.android.R

/** The bot's picture, under the name the workout setup imports (app.util2's). */
fun botAvatarUrl(difficulty: BotDifficulty): String = app.util2.botAvatarUrl(difficulty)

/** Written new (TalbeRexViewModel's call): the bot's short name, its difficulty (Easy, Medium, Hard, Beast). */
fun botShortNameRes(difficulty: BotDifficulty): Int = when (difficulty) {
    // The when has no else branch, so a new difficulty value stops this from compiling until it
    // gets a resource.
    BotDifficulty.EASY -> R.string.fc_bot_compact_name_easy
    BotDifficulty.MEDIUM -> R.string.fc_bot_compact_name_medium
    BotDifficulty.HARD -> R.string.fc_bot_compact_name_hard
    BotDifficulty.BEAST -> R.string.fc_bot_compact_name_beast
}
