/*
 * Holds the next achievement's display data and progress; the four-argument constructor sets value
 * to Int.MAX_VALUE.
 */
package achievements

data class NextAchievementState(
    val name: String,
    val label: String?,
    val imageUrl: String,
    val value: Int,
    val progress: Double
) {
    constructor(name: String, label: String?, imageUrl: String, progress: Double) : this(
        name,
        label,
        imageUrl,
        Int.MAX_VALUE,
        progress
    )
}
