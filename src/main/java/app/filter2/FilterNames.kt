/*
 * Adapts account and preference members to the names the workout filter's view model uses. The
 * extension properties forward to the session manager's trainers and stored preferences. A reader
 * parses the stored trainer list with the preferences' JSON converter. A factory passes positional
 * arguments on to the selection state's named parameters in the order shown. Nothing here keeps
 * state of its own.
 */
package app.filter2

import android.content.SharedPreferences
import app.injection2.AccountSessionManager
import app.settings3.AppPreferences
import com.cynenix.base.model.WorkoutTrainer
import com.google.gson.reflect.TypeToken
import app.workout2.*

/*
 * Names the workout filter's view model reads under other names (the selection state under its argument names too) (written new, joining them): the account's trainers
 * and stored preferences, and a trainer that may be chosen (an active one).
 */

@Suppress("UNCHECKED_CAST")
val AccountSessionManager.cachedTrainers: Map<String, WorkoutTrainer>?
    get() = trainers as Map<String, WorkoutTrainer>?

val AccountSessionManager.preferences: AppPreferences get() = essentialsStorage

/**
 * Hands out the preferences' own shared preferences object under a function name.
 */
fun AppPreferences.sharedPreferences(): SharedPreferences = preferences

/** Reads the trainers that AccountSessionManager.persistSession stored (Gson's JSON of the list). */
val AppPreferences.trainersAdapter: Lazy<TrainersReader> get() = lazyOf(TrainersReader(this))

/**
 * Each read of trainersAdapter builds a new reader, already created, since lazyOf wraps a finished
 * value and defers nothing.
 */
class TrainersReader(private val preferences: AppPreferences) {
    // The anonymous TypeToken subclass keeps the list's element type at run time, so the converter
    // can build WorkoutTrainer elements instead of untyped maps.
    fun fromJson(json: String): List<WorkoutTrainer>? =
        preferences.jsonConverter.fromJson(json, object : TypeToken<List<WorkoutTrainer>>() {}.type)
}

/**
 * Only active trainers can be chosen.
 */
val WorkoutTrainer.isSelectable: Boolean get() = isActive

/** The selection as the filter's view model names it, in the state's order. */
fun WorkoutsFilterSelectionState(
    workoutCount: Int, status: StatusFilterItem, content: ContentTypeFilterItem, trainers: Set<WorkoutTrainer>,
    durations: List<DurationFilterItem>, workoutTypesPref: Set<SubtypeFilterItem>,
    workoutTypesRestrict: Set<WorkoutSubtypeFilterItem>, equipment: Set<EquipmentFilterItem>, skills: Set<Int>,
    booleans: Boolean, showSkills: Boolean, userIds: Set<WorkoutType>?, moveOnly: Boolean
) = WorkoutsFilterSelectionState(
    filtersAppliedCount = workoutCount, statusFilterItem = status, contentTypeFilterItem = content,
    roundFilterItems = trainers, durationFilterItems = durations, comboLevelFilterItems = workoutTypesPref,
    workoutSubtypeFilterItems = workoutTypesRestrict, workoutEquipmentFilterItems = equipment,
    selectedTrainerIds = skills, areTrackersOptional = booleans, isBookmarked = showSkills, workoutTypes = userIds,
    isTutorial = moveOnly
)
