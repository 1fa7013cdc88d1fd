package achievements

/**
 * With every default, the state is not loading and has no title, list or next achievement.
 */
data class LiveAchievementsState(
    val isLoading: Boolean = false,
    val title: String? = null,
    val achievements: List<LiveAchievementState>? = null,
    val nextAchievement: NextAchievementState? = null,
    val hasEarnedAchievements: Boolean = false,
    val message: String? = null,
    val steps: List<String>? = null,
    val picker: List<String>? = null
) {
    /** A state with only its achievements given (the summary's step sequence resets its panels with null: no list yet). */
    constructor(achievements: List<LiveAchievementState>?) : this(false, null, achievements)
}
