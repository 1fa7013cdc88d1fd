/*
 * Serializable record tying a bot id to a session and a difficulty, written under the fixed serial
 * name instead of this class's own name.
 */
package app.workout2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.cynenix.base.model.FcBotOld")
data class FcBotOld(val userId: BotId, val sessionId: WorkoutSessionId, val difficulty: BotDifficulty)
