/*
 * Holds an achievement badge's images, progress and counters; a badge counts as earned only once
 * it has an earnedAt time.
 */
package app.workout2

import kotlinx.datetime.LocalDateTime as BadgeEarnedAt

data class AchievementBadge(
    val id: String,
    val name: String,
    val description: String,
    val type: BadgeType,
    val earnedImageUrl: String,
    val unearnedImageUrl: String,
    val progress: Double,
    val earnedAtString: String? = null,
    val earnedAt: BadgeEarnedAt?,
    val remaining: Int?,
    val value: Int?,
    val repeats: Int?
) {
    val earned: Boolean
        get() = earnedAt != null
}
