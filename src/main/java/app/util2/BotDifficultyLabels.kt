/*
 * Maps each difficulty to its name string. The when has no else branch, so a new difficulty fails
 * to compile until it is added here.
 */
package app.util2

import app.workout2.BotDifficulty
import com.cynenix.android.R

/** A bot's name by its difficulty. */
fun BotDifficulty.labelRes(): Int = when (this) {
    BotDifficulty.EASY -> R.string.fc_bot_name_easy
    BotDifficulty.MEDIUM -> R.string.fc_bot_name_medium
    BotDifficulty.HARD -> R.string.fc_bot_name_hard
    BotDifficulty.BEAST -> R.string.fc_bot_name_beast
}
