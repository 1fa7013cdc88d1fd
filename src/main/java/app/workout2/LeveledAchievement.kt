/*
 * Describes an achievement made of levels, holding its content ids and the ids already completed.
 * It derives a completion ratio and a progress fraction from those two lists. Equality, hashing
 * and the text form cover every constructor field.
 */
package app.workout2

class LeveledAchievement(
    val id: String,
    val collectionId: Int,
    val type: AchievementType,
    val name: String,
    val description: String?,
    val emptyImageUrl: String,
    val contentIds: List<String>,
    val completedContentIds: List<String>,
    val highestEarnedBadgeLevelId: String?,
    val levels: ArrayList<Level>,
    val totalPoints: Int?,
    val isCommunityChallenge: Boolean,
    val isExpired: Boolean,
    val isHidden: Boolean
) {
    /**
     * Pair of (total content count, completed count), computed once on first access and then
     * cached.
     */
    val completedRatio by lazy { Pair(contentIds.size, completedContentIds.size) }
    /**
     * Pairs the total with itself, giving the ratio a fully completed achievement would show; with
     * 5 content ids it is (5, 5).
     */
    val contentRatio by lazy { Pair(contentIds.size, contentIds.size) }
    /**
     * Divides completed by total as floats, so 3 of 4 gives 0.75. A total of 0 returns 0 instead
     * of dividing. The result is not clamped, so more completed ids than content ids gives a value
     * above 1.
     */
    val progress by lazy { if (completedRatio.first == 0) 0F else completedRatio.second.toFloat() / completedRatio.first.toFloat() }

    /**
     * Compares all fourteen constructor properties and leaves out the lazy ratios and progress,
     * which derive from lists already compared; levels is compared element by element through
     * Level.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeveledAchievement) return false

        if (id != other.id) return false
        if (collectionId != other.collectionId) return false
        if (type != other.type) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (emptyImageUrl != other.emptyImageUrl) return false
        if (contentIds != other.contentIds) return false
        if (completedContentIds != other.completedContentIds) return false
        if (highestEarnedBadgeLevelId != other.highestEarnedBadgeLevelId) return false
        if (levels != other.levels) return false
        if (totalPoints != other.totalPoints) return false
        if (isCommunityChallenge != other.isCommunityChallenge) return false
        if (isExpired != other.isExpired) return false
        if (isHidden != other.isHidden) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + collectionId
        result = 31 * result + type.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + emptyImageUrl.hashCode()
        result = 31 * result + contentIds.hashCode()
        result = 31 * result + completedContentIds.hashCode()
        result = 31 * result + (highestEarnedBadgeLevelId?.hashCode() ?: 0)
        result = 31 * result + levels.hashCode()
        result = 31 * result + (totalPoints?.hashCode() ?: 0)
        result = 31 * result + isCommunityChallenge.hashCode()
        result = 31 * result + isExpired.hashCode()
        result = 31 * result + isHidden.hashCode()
        return result
    }

    override fun toString(): String {
        return "LeveledAchievement(id=$id, collectionId=$collectionId, type=$type, name=$name, description=$description, emptyImageUrl=$emptyImageUrl, contentIds=$contentIds, completedContentIds=$completedContentIds, highestEarnedBadgeLevelId=$highestEarnedBadgeLevelId, levels=$levels, totalPoints=$totalPoints, isCommunityChallenge=$isCommunityChallenge, isExpired=$isExpired, isHidden=$isHidden)"
    }
}
