/*
 * Maps achievements into Badge values for the profile screen. A plain AchievementBadge becomes a
 * Badge with a percentage progress. A LeveledAchievement first finds its current level through the
 * List<Level>.value extension. It then takes the status text, image and earned date from that
 * level, or the unearned text and empty image when there is none. Both mappers leave rank,
 * timestamps and badge levels empty, and set badgeCount to 0.
 */
package app.profile2

import android.content.Context
import app.model.badge.Badge
import app.model.badge.UserBadge
import app.workout2.AchievementBadge
import app.workout2.AchievementType
import app.workout2.LeveledAchievement
import app.workout2.Level
import com.cynenix.android.R
import kotlinx.datetime.toJavaLocalDateTime as toLocalDateTime

// The badge mappers of the profile screen (moved here from app/profile2/ProfileScreenKt.kt,
// which stays out), with the few names that they read.

/** The level that the achievement has reached: its last earned one, or null. */
val List<Level>.value: Level?
    get() = lastOrNull { it.earnedAt != null }

/** Whether the badge is earned (see [Badge.isEarned]). */
fun Badge.isEarned(): Boolean = isEarned

/**
 * Converts an AchievementBadge to a Badge for display.
 */
fun AchievementBadge.toAchievementItem(type: AchievementType): Badge {
    val imageUrl = earnedImageUrl
    val emptyUrl = unearnedImageUrl
    // A null earnedAt passes through as a null lastCompleted, which marks a badge that was never
    // earned.
    val earnedDate = earnedAt?.toLocalDateTime()

    // Progress is taken as a fraction and scaled to a whole percentage: 0.5 gives 50 and
    // inProgress true, while 1.0 gives 100 and inProgress false. A null remaining or repeats
    // becomes 0.
    return Badge(
        id = id,
        name = name,
        type = type,
        description = description,
        earnedImageUrl = imageUrl,
        unearnedImageUrl = emptyUrl,
        rank = null,
        createdAt = null,
        updatedAt = null,
        userBadge = UserBadge(
            lastCompleted = earnedDate,
            badgeCount = 0,
            badgeLevels = emptyList(),
            progress = (progress * 100).toInt(),
            updatedAt = null,
            inProgress = (progress * 100).toInt() < 100,
            remaining = remaining ?: 0
        ),
        hidden = false,
        repeats = repeats ?: 0,
    )
}

/**
 * Converts a LeveledAchievement to a Badge for display.
 * Uses the earned level's name and image, or "Unearned" if no level is earned.
 */
fun LeveledAchievement.toAchievementItemWithStatus(context: Context): Badge {
    // Null means no level has an earnedAt, which selects the unearned text, the empty image and a
    // null date below.
    val currentLevel = levels.value
    val statusText = when {
        currentLevel == null -> context.getString(R.string.label_unearned)
        else -> context.getString(R.string.label_badge_earned, currentLevel.name).takeIf { it != null }
            ?: context.getString(R.string.label_unearned)
    }
    // With no current level the unearned image fills both earnedImageUrl and unearnedImageUrl.
    var currentImageUrl = when {
        currentLevel != null -> {
            currentLevel.imageUrl
        }
        else -> {
            emptyImageUrl
        }
    }
    // The date comes from the current level, the last earned one, so it is that level's earning
    // time and not the first level's.
    var earnedDateOrNull = currentLevel?.earnedAt?.toLocalDateTime()
    // Progress is 100 when highestEarnedBadgeLevelId is set and null otherwise, and inProgress is
    // always null. hidden follows isHidden, while the other mapper always sets it false.
    return Badge(
        id = id,
        name = name,
        type = type,
        description = statusText,
        earnedImageUrl = currentImageUrl,
        unearnedImageUrl = emptyImageUrl,
        rank = null,
        createdAt = null,
        updatedAt = null,
        userBadge = UserBadge(
            lastCompleted = earnedDateOrNull,
            badgeCount = 0,
            badgeLevels = emptyList(),
            progress = if (highestEarnedBadgeLevelId != null) 100 else null,
            updatedAt = null,
            inProgress = null,
            remaining = 0
        ),
        hidden = isHidden,
        repeats = 0
    )
}
