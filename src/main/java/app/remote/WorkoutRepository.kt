/*
 * Downloads a workout and its exercise stack from WorkoutService and copies them into workout2
 * model types, returning null when a download fails. fetchWorkout copies the fields one by one and
 * normalises the workout type. fetchExercises rebuilds each stack item from its fields. The two
 * calls are independent and may be made in either order.
 */
package app.remote

import app.adapters2.WorkoutService
import app.session.Workout
import app.workout2.WorkoutData
import app.workout2.WorkoutStackItem
import app.workout2.WorkoutType

class WorkoutRepository(private val source: WorkoutService) {

    suspend fun fetchWorkout(workoutId: Int, code: String): WorkoutData? {
        val payload: Workout? = source.downloadWorkout(workoutId, code).getOrNull()

        return payload?.let { data ->
            val builderId = data.id
            val accessId = data.identifier
            val displayName = data.title
            val previewLink = data.videoUrl
            val finished = data.isCompleted
            val notes = data.description
            val category = data.type
            // Each listed constant maps to itself and null stays null. Any WorkoutType constant
            // not listed falls through to else and is returned as TUTORIAL.
            val resolvedCategory = when (category) {
                WorkoutType.BOXING -> WorkoutType.BOXING
                WorkoutType.KICKBOXING -> WorkoutType.KICKBOXING
                WorkoutType.SHADOW_BOXING -> WorkoutType.SHADOW_BOXING
                WorkoutType.SHADOW_KICKBOXING -> WorkoutType.SHADOW_KICKBOXING
                WorkoutType.CORE -> WorkoutType.CORE
                WorkoutType.WARMUP -> WorkoutType.WARMUP
                WorkoutType.STRENGTH -> WorkoutType.STRENGTH
                WorkoutType.CONDITIONING -> WorkoutType.CONDITIONING
                WorkoutType.SPRINT -> WorkoutType.SPRINT
                WorkoutType.DRILL -> WorkoutType.DRILL
                WorkoutType.RECOVERY -> WorkoutType.RECOVERY
                WorkoutType.MOBILITY -> WorkoutType.MOBILITY
                null -> null
                WorkoutType.TUTORIAL -> WorkoutType.TUTORIAL
                // the remaining type is treated as a tutorial too
                else -> WorkoutType.TUTORIAL
            }
            val trainerId = data.botSessionId
            val mixedFile = data.drillData
            val opponentFile = data.botDrillData
            // All fields pass through unchanged except type; id and identifier come from separate
            // source fields.
            WorkoutData(
                id = builderId,
                identifier = accessId,
                title = displayName,
                description = notes,
                videoUrl = previewLink,
                isCompleted = finished,
                type = resolvedCategory,
                botSessionId = trainerId,
                drillData = mixedFile,
                botDrillData = opponentFile
            )
        }
    }

    suspend fun fetchExercises(workoutId: Int, mappedIds: List<*>): List<WorkoutStackItem>? {
        val list: List<WorkoutStackItem>? = source.getWorkoutStackPunchGoal(workoutId, mappedIds as List<String>).getOrNull()

        // A failed call yields null, while an empty list comes back as an empty list.
        return list?.let { stackList ->
            stackList.map {
                // Each item is copied into a new WorkoutStackItem carrying only punchGoal,
                // isCompleted and id, keeping list order.
                WorkoutStackItem(
                    punchGoal = it.punchGoal,
                    isCompleted = it.isCompleted,
                    id = it.id
                )
            }
        }
    }
}
