/*
 * Immutable challenge record joining badge, progress, content ids, earned badges and workout
 * stats; badge, hidden and highestEarnedBadgeLevelId may be null.
 */
package app.graphql

data class ChallengeNode (
    val id: String,
    val identifier: Int,
    val title: String,
    val description: String,
    val badge: BadgeItem?,
    val progress: Double,
    val contentIds: ArrayList<Any?>,
    val completedContentIds: ArrayList<Any?>,
    val highestEarnedBadgeLevelId: String?,
    val earnedBadges: ArrayList<Any?>,
    val stats: WorkoutTotalStats,
    val hidden: Boolean?,
    val isOptedIn: Boolean
)
