package app.workout2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * How hard a bot opponent fights; encoded by constant name.
 */
@Serializable
@SerialName("com.cynenix.base.model.FcBotDifficultyLevel")
enum class BotDifficulty { EASY, MEDIUM, HARD, BEAST }
