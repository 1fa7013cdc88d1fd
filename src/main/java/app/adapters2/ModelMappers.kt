package app.adapters2

import api.enums.ComboLevelValue
import api.enums.EquipmentWhereInput
import api.enums.TrainerWhereInput
import api.enums.TutorialType
import api.enums.TutorialWhereInput
import api.enums.WorkoutSubtypeValue
import api.enums.WorkoutTypeValue
import api.enums.WorkoutWhereInput
import app.adapters.Absent
import app.adapters.Present
import app.session.WorkoutLevel
import app.session.WorkoutSubtype
import app.ui.helpers.ComposeHelpers
import app.workout2.WorkoutType
import app.workout2.WorkoutsFilterRequest
import kotlin.math.roundToInt

/**
 * Completion falls back to the server flag when no override is given, and a null flag counts as
 * not completed. Duration is divided by 60 and rounded to the nearest whole number, so 90 becomes
 * 2 and 89 becomes 1. A missing image becomes an empty URL.
 */
fun toVideo(video: api.fragments.Video, completedOverride: Boolean?): app.adapters2.Video {
    return Video(
        video.id,
        video.identifier,
        video.title,
        video.signedVideoURL,
        video.image?.url ?: "",
        completedOverride ?: (video.isCompleted == true),
        video.releaseDate?.let(ComposeHelpers::parseUrl)?.date,
        (video.duration / 60f).roundToInt(),
    )
}

/**
 * Builds tutorial filters from a workout filter request. Only boxing and kickboxing have tutorial
 * equivalents.
 */
fun WorkoutsFilterRequest.toEquipmentFilters(): TutorialWhereInput {
    // Other workout types are dropped. If none are left, the list is still sent as an empty
    // Present list, not as Absent.
    val workoutTypes = workoutTypes?.mapNotNull {
        when (it) {
            WorkoutType.boxing -> TutorialType.boxing
            WorkoutType.kickboxing -> TutorialType.kickboxing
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


fun WorkoutsFilterRequest.toWorkoutFilters(): WorkoutWhereInput {
    // These are copied into locals once so the checks and the wrapping below all read the same
    // value.
    val equipment = equipment
    val trainerIds = trainerIds
    // A null filter becomes Absent, so the server skips it. Empty lists are still sent as Present,
    // except for durations, trainer ids and equipment.
    val creation = WorkoutWhereInput(
        // Sent even when null
        available = Present(available),
        workoutIdsIn = workoutIds?.let { Present(it) } ?: Absent,
        workoutIdsNin = excludedWorkoutIds?.let { Present(it) } ?: Absent,
        typeIn = (workoutTypes?.map {
            when (it) {
                WorkoutType.boxing -> WorkoutTypeValue.boxing
                WorkoutType.kickboxing -> WorkoutTypeValue.kickboxing
                WorkoutType.shadowBoxing -> WorkoutTypeValue.shadowBoxing
                WorkoutType.shadowKickboxing -> WorkoutTypeValue.shadowKickboxing
                WorkoutType.core -> WorkoutTypeValue.core
                WorkoutType.warmup -> WorkoutTypeValue.warmup
                WorkoutType.strength -> WorkoutTypeValue.strength
                WorkoutType.conditioning -> WorkoutTypeValue.conditioning
                WorkoutType.sprint -> WorkoutTypeValue.sprint
                WorkoutType.drill -> WorkoutTypeValue.drill
                WorkoutType.recovery -> WorkoutTypeValue.recovery
                WorkoutType.mobility -> WorkoutTypeValue.mobility
                WorkoutType.tutorial -> WorkoutTypeValue.tutorial
                // Null entries in the list are kept as null, and any type not listed here is sent
                // as UNKNOWN__.
                null -> null
                else -> WorkoutTypeValue.UNKNOWN__
            }
        }?.let { Present(it) }) ?: Absent,
        decoratorIn = workoutSubtypes?.map {
            when (it) {
                WorkoutSubtype.combo_buildup -> WorkoutSubtypeValue.combo_buildup
                WorkoutSubtype.pro_combos -> WorkoutSubtypeValue.pro_combos
                WorkoutSubtype.pure_punching -> WorkoutSubtypeValue.pure_punching
                WorkoutSubtype.pure_striking -> WorkoutSubtypeValue.pure_striking
                WorkoutSubtype.burnout_workout -> WorkoutSubtypeValue.burnout_workout
                WorkoutSubtype.switch_stance -> WorkoutSubtypeValue.switch_stance
                WorkoutSubtype.knockout_power -> WorkoutSubtypeValue.knockout_power
                WorkoutSubtype.full_body -> WorkoutSubtypeValue.full_body
                WorkoutSubtype.lower_body -> WorkoutSubtypeValue.lower_body
                WorkoutSubtype.drill -> WorkoutSubtypeValue.drill
                WorkoutSubtype.shadow_boxing -> WorkoutSubtypeValue.shadow_boxing
                WorkoutSubtype.shadow_kickboxing -> WorkoutSubtypeValue.shadow_kickboxing
                WorkoutSubtype.shred -> WorkoutSubtypeValue.shred
                WorkoutSubtype.stabilization -> WorkoutSubtypeValue.stabilization
                WorkoutSubtype.stretch -> WorkoutSubtypeValue.stretch
                WorkoutSubtype.warmup -> WorkoutSubtypeValue.warmup
                WorkoutSubtype.recovery -> WorkoutSubtypeValue.recovery
            }
        }?.let { Present(it) } ?: Absent,
        durationIn = durations.takeIf { it.isNotEmpty() }?.let { Present(it) } ?: Absent,
        targetRoundIn = rounds?.let { Present(it) } ?: Absent,
        releaseDateLessThan = releaseDateLessThan?.let { Present(it) } ?: Absent,
        releaseDateGreaterThan = releaseDateGreaterThan?.let { Present(it) } ?: Absent,
        trainerWhere = (trainerIds?.takeIf { it.isNotEmpty() }
            ?.let(::Present)?.let(::TrainerWhereInput)?.let(::Present)) ?: Absent,
        hasFightTrackerData = hasFightTrackerData?.let { Present(it) } ?: Absent,
        level = workoutLevels?.map {
            when (it) {
                WorkoutLevel.open -> ComboLevelValue.open
                WorkoutLevel.intermediate -> ComboLevelValue.intermediate
                WorkoutLevel.advanced -> ComboLevelValue.advanced
                WorkoutLevel.beginner -> ComboLevelValue.beginner
            }
        }?.let { Present(it) } ?: Absent,
        featured = featured?.let { Present(it) } ?: Absent,
        equipmentWhere = equipment?.let {
            // An empty equipment list means no equipment filter at all, not a match on no
            // equipment.
            if (it.isEmpty()) Absent else it.let(::Present).let(::EquipmentWhereInput).let(::Present)
        } ?: Absent,
    )
    return creation
}
