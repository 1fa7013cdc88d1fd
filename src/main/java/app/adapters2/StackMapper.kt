package app.adapters2

import api.fragments.WorkoutStack
import com.cynenix.base.model.WorkoutEquipment
import com.cynenix.base.model.federation.Stack
import mappers.CollectionUtils
import util.DateTimeUtil

/**
 * Maps a fetched workout stack into the app's Stack model. The stack's name becomes its title.
 */
fun toStack(workoutStack: WorkoutStack): Stack {
    return Stack(
        identifier = workoutStack.identifier,
        id = workoutStack.id,
        title = workoutStack.name,
        heroImageUrl = workoutStack.heroImageUrl,
        totalUsers = workoutStack.totalUsers,
        completedAt = DateTimeUtil.parseLocalDate(workoutStack.completedAt),
        workouts = workoutStack.workouts.map { workout ->
            val comboLevel = workout.comboLevel?.let { level -> CollectionUtils.toComboLevel(level) }
            // type takes the combo level key and trainingType takes the workout type key. Either
            // one is null when it can't be mapped.
            val workoutType = CollectionUtils.toWorkoutType(workout.type)
            // Equipment named exactly "Gloves" is left out of the list, and a null trackers flag
            // counts as no punch tracking.
            Stack.Workout(
                identifier = workout.identifier,
                title = workout.title,
                imageUrl = workout.image?.url,
                type = comboLevel?.key,
                trainingType = workoutType?.key,
                trainerName = workout.trainer?.name,
                hasPunchTracking = workout.trackers == true,
                duration = workout.duration,
                equipment = workout.equipment
                    .filter { equipment -> equipment.name != "Gloves" }
                    .map { equipment ->
                        WorkoutEquipment(
                            id = equipment.id,
                            name = equipment.name,
                            imageLink = equipment.icon.url,
                            filterTag = equipment.filterTag
                        )
                    }
            )
        }
    )
}
