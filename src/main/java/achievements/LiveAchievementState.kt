/*
 * Holds display state for one achievement; label and earnedAt default to null.
 */
package achievements

import kotlinx.datetime.LocalDateTime

data class LiveAchievementState(
    val id: String,
    val name: String,
    val label: String? = null,
    val imageUrl: String,
    val isEarned: Boolean,
    val earnedAt: LocalDateTime? = null
)
