/*
 * Maps a WorkoutStack fragment to the app's Stack model, copying the stack-level fields and
 * converting each of its workouts into a Stack.Workout. Combo level and workout type are matched
 * by key against the app enums, and equipment is copied into WorkoutEquipment entries.
 */
package app.adapters2

import api.fragments.WorkoutStack
import com.cynenix.base.model.WorkoutEquipment
import com.cynenix.base.model.federation.Stack
import app.session.ComboLevel
import app.workout2.WorkoutType
import util.DateTimeUtil

fun toStack(workoutStack: WorkoutStack): Stack {
    return Stack(
        id = workoutStack.identifier,
        cmsId = workoutStack.id,
        title = workoutStack.name,
        imageUrl = workoutStack.heroImageUrl,
        membersCompletedCount = workoutStack.totalUsers,
        completedAt = DateTimeUtil.parseLocalDate(workoutStack.completedAt),
        workouts = workoutStack.workouts.map { workout ->
            val comboLevel = workout.comboLevel?.let { level -> ComboLevel.entries.firstOrNull { it.key == level.rawValue } }
            // levelKey takes the combo level key and workoutTypeKey takes the workout type key. Either
            // one is null when it can't be mapped.
            val workoutType = WorkoutType.entries.firstOrNull { it.key == workout.type.rawValue }
            // Trackers count as required only when the server sends true, so null means not
            // required. Equipment named exactly "Gloves" is left out, which can make the list
            // shorter than the server's. Each remaining item keeps its id, name, icon URL and
            // filter tag.
            Stack.Workout(
                id = workout.identifier,
                title = workout.title,
                imageUrl = workout.image?.url,
                levelKey = comboLevel?.key,
                workoutTypeKey = workoutType?.key,
                trainerName = workout.trainer?.nickname,
                requiresTrackers = workout.trackers == true,
                duration = workout.duration,
                equipment = workout.equipment
                    .filter { equipment -> equipment.name != "Gloves" }
                    .map { equipment ->
                        WorkoutEquipment(
                            id = equipment.id,
                            name = equipment.name,
                            iconUrl = equipment.icon.url,
                            filterTag = equipment.filterTag
                        )
                    }
            )
        }
    )
}
