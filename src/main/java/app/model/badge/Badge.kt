/*
 * Holds one badge's display data together with the optional per-user record, from which it derives
 * whether the badge is earned.
 */
package app.model.badge

import app.workout2.AchievementType

data class Badge(
	val id: String,
	val name: String,
	val type: AchievementType,
	val description: String,
	val earnedImageUrl: String,
	val unearnedImageUrl: String?,
	val rank: Int?,
	val createdAt: String?,
	val updatedAt: String?,
	val userBadge: UserBadge?,
	val hidden: Boolean,
	val repeats: Int
) {
	/**
	 * Computed once on first read; false when userBadge is null, true if it has a completion time
	 * or a badgeCount above 0.
	 */
	val isEarned: Boolean by lazy {
		userBadge?.let { it.lastCompleted != null || it.badgeCount > 0 }
			?: false
	}

	constructor(userBadge: UserBadge, repeats: Int) : this(
		id = "",
		name = "First Workout",
		type = AchievementType.WORKOUT,
		description = "Complete your first workout.",
		earnedImageUrl = "https://badge-cdn.example/Workouts/Workouts-1.png",
		unearnedImageUrl = null,
		rank = null,
		createdAt = "2021-09-22T22:44:23.165Z",
		updatedAt = null,
		userBadge = userBadge,
		hidden = false,
		repeats = repeats
	)
}
