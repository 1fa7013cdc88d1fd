/*
 * Carries one user's record for a badge; Badge.isEarned reads its lastCompleted and badgeCount
 * fields.
 */
package app.model.badge

import java.time.LocalDateTime

data class UserBadge(
	val userId: String = "",
	val badgeId: String = "",
	val lastCompleted: LocalDateTime?,
	val badgeCount: Int,
	val badgeLevels: List<BadgeLevel?>?,
	val progress: Int?,
	val updatedAt: String?,
	val inProgress: Boolean?,
	val remaining: Int
)
