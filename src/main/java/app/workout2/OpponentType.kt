package app.workout2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Whose session a workout was fought against: the user's own best, the average, or a
 * leaderboard entry.
 */
@Serializable
@SerialName("com.cynenix.base.model.OpponentType")
enum class OpponentType { SELF, AVERAGE, LEADERBOARD }
