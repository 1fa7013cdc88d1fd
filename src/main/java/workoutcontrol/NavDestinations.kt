/*
 * Holds one route pattern constant whose params fill a single path segment placeholder.
 */
package workoutcontrol

/** The nav graph's /workoutControl/{params} destination; no route object of the first commit describes it. */
object WorkoutControlDestination {
    const val route = "/workoutControl/{params}"
}
