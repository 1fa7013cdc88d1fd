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
)
