package app.model.badge

/**
 * One earned level of a badge: its id and when it was earned.
 */
data class BadgeLevel(
	val id: String,
	val earnedAt: String
)
