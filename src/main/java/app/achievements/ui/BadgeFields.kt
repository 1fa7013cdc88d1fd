/*
 * Gives the achievement card read-only names for fields of Badge, UserBadge and AchievementType;
 * each getter returns its field unchanged, except title, which builds a label.
 */
package app.achievements.ui

import app.model.badge.Badge
import app.model.badge.UserBadge
import app.workout2.AchievementType
import java.time.LocalDateTime

// The achievement card's names for the badge model's fields.

/** The kind of achievement the badge is for; PATH and PROGRAMS badges link to their source. */
val Badge.category: AchievementType
    get() = type

/** How many levels the badge has: the number of times it can be earned. */
val Badge.levelCount: Int
    get() = repeats

val Badge.badgeUrl: String
    get() = earnedImageUrl

/**
 * May be null, unlike badgeUrl, so callers must handle a badge that has no unearned image.
 */
val Badge.unearnedBadgeUrl: String?
    get() = unearnedImageUrl

/** A hidden badge does not lead to its program or path. */
val Badge.hideSourceButton: Boolean
    get() = hidden

/** When the badge was last earned. */
val UserBadge.dateAchieved: LocalDateTime?
    get() = lastCompleted

/** The achievement kind's name as the "view" button shows it: "Program", "Path". */
val AchievementType.title: String
    get() = when (this) {
        // Handled on its own because the general rule would give "Programs"; every other name is
        // lower-cased, its underscores become spaces and its first letter is capitalised, so PATH
        // gives "Path".
        AchievementType.PROGRAMS -> "Program"
        else -> name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }
    }
