/*
 * Profile display state whose fields all default to empty, null or false.
 */
package app.workout2

data class WorkoutStatsProfileState(
    val name: String = "",
    val imageUrl: String? = null,
    val imageResId: c2.f_2? = null,
    val isGrayscale: Boolean = false,
)
