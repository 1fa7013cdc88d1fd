/*
 * Static wrapper: I0 returns the first element, or null for an empty list.
 */
package bx

/**
 * kotlin.collections' list helpers under the shrinker's names (app/workout2/WorkoutStatsLambda.kt calls `I0`):
 * `I0` is firstOrNull.
 */
object p_2 {
    @JvmStatic
    fun <T> I0(list: List<T>): T? = list.firstOrNull()
}
