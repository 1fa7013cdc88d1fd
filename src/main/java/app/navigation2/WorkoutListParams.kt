/*
 * Holds a list title and a filter request that defaults to an empty WorkoutsFilterRequest().
 */
package app.navigation2

import app.workout2.WorkoutsFilterRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Pins the serial name to this string, so the serialized form does not follow this class's own
 * package.
 */
@SerialName("com.cynenix.base.navigation.destination.WorkoutListDestination.Params")
@Serializable
data class WorkoutListParams(
    val title: String,
    val workoutsFilterRequest: WorkoutsFilterRequest = WorkoutsFilterRequest()
) {
    override fun toString(): String = "Params(title=$title, workoutsFilterRequest=$workoutsFilterRequest)"
}
