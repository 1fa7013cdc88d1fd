/*
 * Turns generated GraphQL fragments and the app's WorkoutsFilterRequest into app models and
 * GraphQL where-inputs. toVideo builds a Video from a video fragment, and the two extension
 * functions read one filter request to build either a TutorialWhereInput or a WorkoutWhereInput.
 * In both filters a null request field becomes Optional.Absent, which leaves it out of the input,
 * and a set value is wrapped in Optional.Present; available is the one field sent even when null.
 * The functions keep no state and can be called in any order.
 */
package app.adapters2

import api.enums.ComboLevelValue
import api.enums.EquipmentWhereInput
import api.enums.TrainerWhereInput
import api.enums.TutorialType
import api.enums.TutorialWhereInput
import api.enums.WorkoutSubtype as WorkoutSubtypeValue
import api.enums.WorkoutType as WorkoutTypeValue
import api.enums.WorkoutWhereInput
import com.apollographql.apollo.api.Optional.Absent
import com.apollographql.apollo.api.Optional.Present
import util.DateTimeUtil
import app.workout2.WorkoutType
import app.workout2.WorkoutsFilterRequest
import kotlin.math.roundToInt

/**
 * A non-null completedOverride wins over the server's isCompleted, and a missing isCompleted
 * counts as false. A missing image gives an empty URL, and the release date is parsed in the
 * device's default zone. Duration is divided by 60 and rounded to the nearest whole number, so 150
 * becomes 3 and 89 becomes 1.
 */
fun toVideo(video: api.fragments.Video, completedOverride: Boolean?): app.adapters2.Video {
    return Video(
        video.id,
        video.identifier,
        video.title,
        video.signedVideoURL,
        video.image?.url ?: "",
        completedOverride ?: (video.isCompleted == true),
        video.releaseDate?.let { DateTimeUtil.parseDateInZone(it, java.time.ZoneId.systemDefault()) },
        (video.duration / 60f).roundToInt(),
    )
}

/**
 * Only boxing and kickboxing have a tutorial type, and mapNotNull drops every other workout type.
 * A null list leaves the type filter Absent, but a list holding neither of those two types is sent
 * as an empty Present list.
 */
fun WorkoutsFilterRequest.toEquipmentFilters(): TutorialWhereInput {
    val workoutTypes = workoutTypes?.mapNotNull {
        when (it) {
            WorkoutType.BOXING -> TutorialType.boxing
            WorkoutType.KICKBOXING -> TutorialType.kickboxing
            else -> null
        }
    }
    return TutorialWhereInput(
        releaseDateLessThan?.let {
            Present(it)
        } ?: Absent,
        workoutTypes?.let {
            Present(it)
        } ?: Absent
    )
}


/**
 * Empty lists are handled differently. Empty durations, trainerIds and equipment become Absent,
 * while workoutIds, excludedWorkoutIds, rounds, workoutTypes and the subtype and level lists are
 * sent as given even when empty. Trainer ids and equipment are wrapped twice, first in their own
 * where-input and then in Present.
 */
fun WorkoutsFilterRequest.toWorkoutFilters(): WorkoutWhereInput {
    val equipment = equipment
    val trainerIds = trainerIds
    val creation = WorkoutWhereInput(
        // Sent even when null
        available = Present(available),
        identifier_in = workoutIds?.let { Present(it) } ?: Absent,
        identifier_not_in = excludedWorkoutIds?.let { Present(it) } ?: Absent,
        type_in = (workoutTypes?.map {
            // A null entry in workoutTypes stays null in the list, and any workout type without a
            // branch here is sent as UNKNOWN__ instead of failing.
            when (it) {
                WorkoutType.BOXING -> WorkoutTypeValue.boxing
                WorkoutType.KICKBOXING -> WorkoutTypeValue.kickboxing
                WorkoutType.SHADOW_BOXING -> WorkoutTypeValue.shadowBoxing
                WorkoutType.SHADOW_KICKBOXING -> WorkoutTypeValue.shadowKickboxing
                WorkoutType.CORE -> WorkoutTypeValue.core
                WorkoutType.WARMUP -> WorkoutTypeValue.warmup
                WorkoutType.STRENGTH -> WorkoutTypeValue.strength
                WorkoutType.CONDITIONING -> WorkoutTypeValue.conditioning
                WorkoutType.SPRINT -> WorkoutTypeValue.sprint
                WorkoutType.DRILL -> WorkoutTypeValue.drill
                WorkoutType.RECOVERY -> WorkoutTypeValue.recovery
                WorkoutType.MOBILITY -> WorkoutTypeValue.mobility
                WorkoutType.TUTORIAL -> WorkoutTypeValue.tutorial
                null -> null
                else -> WorkoutTypeValue.UNKNOWN__
            }
        }?.let { Present(it) }) ?: Absent,
        // The filter holds the subtypes' and levels' raw names; a name the schema does not know
        // is sent as UNKNOWN__.
        subtype_contains_some = workoutSubtypes?.map { WorkoutSubtypeValue.safeValueOf(it) }?.let { Present(it) } ?: Absent,
        duration_in = durations.takeIf { it.isNotEmpty() }?.let { Present(it) } ?: Absent,
        numberOfRounds_in = rounds?.let { Present(it) } ?: Absent,
        releaseDate_lt = releaseDateLessThan?.let { Present(it) } ?: Absent,
        releaseDate_gt = releaseDateGreaterThan?.let { Present(it) } ?: Absent,
        trainer = (trainerIds?.takeIf { it.isNotEmpty() }
            ?.let(::Present)?.let(::TrainerWhereInput)?.let(::Present)) ?: Absent,
        trackers = areTrackersRequired?.let { Present(it) } ?: Absent,
        comboLevel_in = workoutLevels?.map { ComboLevelValue.safeValueOf(it) }?.let { Present(it) } ?: Absent,
        visible = visible?.let { Present(it) } ?: Absent,
        equipment_some = equipment?.let {
            if (it.isEmpty()) Absent else it.let(::Present).let(::EquipmentWhereInput).let(::Present)
        } ?: Absent,
    )
    return creation
}
