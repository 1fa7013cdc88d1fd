package achievements

import z00.v_2

/**
 * label and earnedAt default to null when not given.
 */
data class LiveAchievementState(
    val id: String,
    val name: String,
    val label: String? = null,
    val imageUrl: String,
    val isEarned: Boolean,
    val earnedAt: v_2? = null
)
