/*
 * Maps a bot difficulty to a fixed avatar image address and to a name string resource, each
 * through a when that covers every difficulty.
 */
package app.util2

import app.workout2.BotDifficulty
import com.cynenix.android.R

// A bot opponent's avatar and name by its difficulty, moved here from AppUtils (out: most of it is
// merged library code); the demo's start request and the opponent screens name them as functions.

fun botAvatarUrl(difficulty: BotDifficulty): String =
    when (difficulty) {
        BotDifficulty.EASY -> "https://assets.example/assets/avatars/easyBot.png"
        BotDifficulty.MEDIUM -> "https://assets.example/assets/avatars/mediumBot.png"
        BotDifficulty.HARD -> "https://assets.example/assets/avatars/hardBot.png"
        BotDifficulty.BEAST -> "https://assets.example/assets/avatars/hardBot.png"
    }

/**
 * Returns the same resources as BotDifficulty.labelRes(). The two tables are separate, so a change
 * to one must also be made in the other.
 */
fun botNameRes(difficulty: BotDifficulty): Int {
    return when (difficulty) {
        BotDifficulty.EASY -> R.string.fc_bot_name_easy
        BotDifficulty.MEDIUM -> R.string.fc_bot_name_medium
        BotDifficulty.HARD -> R.string.fc_bot_name_hard
        BotDifficulty.BEAST -> R.string.fc_bot_name_beast
    }
}
