/*
 * Describes a workout opponent, either a person or a bot, as a serializable record. The secondary
 * constructor derives isBot from the difficulty: a non-null value gives true and null gives false.
 * It leaves age null.
 */
package app.workout2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name fixes this type's identifier in serialized data, so it stays the same
 * whatever package the class lives in.
 */
@Serializable
@SerialName("com.cynenix.base.model.LiveWorkoutParams.Opponent")
data class Opponent(
    val name: String,
    val imageUrl: String? = null,
    val userId: Int,
    val sessionId: Int,
    val isLiveOpponent : Boolean = false,
    val isBot: Boolean,
    val botDifficultyLevel: BotDifficulty? = null,
    val botId: String? = null,
    val age: Int? = null
) {
    /** The live workout setup's opponent: a bot by its difficulty, none without one. */
    constructor(
        name: String,
        imageUrl: String?,
        userId: Int,
        sessionId: Int,
        isLiveOpponent: Boolean,
        botDifficultyLevel: BotDifficulty?,
        botId: String?,
    ) : this(name, imageUrl, userId, sessionId, isLiveOpponent, botDifficultyLevel != null, botDifficultyLevel, botId)
}
