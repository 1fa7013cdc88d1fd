/*
 * Serializable parameters for one live workout, encoded under a fixed serial name. stackPosition
 * and navigationSource have defaults, and a secondary constructor takes stackPosition before
 * collectionId.
 */
package app.workout2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.cynenix.base.model.LiveWorkoutParams.Workout")
data class LiveWorkoutWorkout(
    val workoutId: Int,
    val collectionId: Int?,
    val stackPosition: Int = 0,
    val navigationSource: String = ""
) {
    // Secondary constructor for reordered parameters
    constructor(
        workoutId: Int,
        stackPosition: Int,
        collectionId: Int?,
        navigationSource: String
    ) : this(workoutId, collectionId, stackPosition, navigationSource)

    /**
     * Prints under the name Workout rather than the class name.
     */
    override fun toString(): String =
        "Workout(workoutId=$workoutId, collectionId=$collectionId, stackPosition=$stackPosition, navigationSource=$navigationSource)"
}
