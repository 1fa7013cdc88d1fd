/*
 * Runs one of four suspend bodies picked by caseIndex. Each branch casts the untyped argument to
 * the type it expects, so an argument of the wrong type throws at that cast. Case 0 forwards
 * console progress to a message collector bound to a PunchToStartViewModel. Case 1 refreshes
 * achievement data while a loading flag is raised. Case 2 loads a workout and turns its drill
 * rounds into titled UI groups. Any other index animates a connecting indicator until the
 * coroutine is cancelled.
 */
package dalmevio

import achievements.AchievementProvider
import app.runtime.MutableFlag
import app.ui.helpers.parseExerciseSequence
import app.workout2.IdleState
import app.workout2.LoadDone
import app.workout2.NamedOpponent
import app.workout3.RouteEntry
import app.workout3.SegmentsTarget
import app.workout3.TitledItems
import app.workout3.WorkoutViewModel
import com.cynenix.android.R
import drill.info.DrillInfo
import errors.toErrorState
import kotlinx.coroutines.delay

/** Coroutine bodies shared by several screens, selected by [caseIndex]. */
internal class PunchToStartCoroutine(private val argument: Any?, private val caseIndex: Int) {
    suspend fun run() {
        when (caseIndex) {
            0 -> {
                (argument as PunchToStartViewModel).consoleService.progressState
                    .collect(PunchToStartMessageCollector(argument as PunchToStartViewModel, 0))
            }
            1 -> {
                val achievementProvider = argument as AchievementProvider
                // The loading flag stays true for the whole refreshAll call and is cleared only
                // after it returns normally.
                achievementProvider.loadingState.value = true
                achievementProvider.refreshAll(achievementProvider.records, achievementProvider.challenges, achievementProvider.streaks, achievementProvider.badges)
                achievementProvider.loadingState.value = false
            }
            2 /* Load workout overview screen data */ -> {
                val workoutViewModel = argument as WorkoutViewModel
                // The UI shows IdleState during the request and switches to LoadDone on success,
                // before the drill data is decoded.
                workoutViewModel.uiState.value = IdleState
                val apiResult = workoutViewModel.workoutService.getWorkoutBot(workoutViewModel.workoutId)
                if (apiResult.isSuccess) {
                    workoutViewModel.uiState.value = LoadDone

                    // drillData is a JSON string: a null value yields a null drillInfo and the
                    // NamedOpponent(null) state below, while malformed JSON throws from
                    // decodeFromString.
                    val drillInfo = apiResult.getOrThrow().drillData?.let { rounds ->
                        workoutViewModel.json.decodeFromString(DrillInfo.serializer(), rounds)
                    }

                    if (drillInfo != null) {
                        // Map rounds → UI groups.
                        // Warmup and cooldown rounds get a fixed title, the other rounds are numbered.
                        val roundInfos = drillInfo.rounds
                        workoutViewModel.contentFlow.value = roundInfos.mapIndexed { index, roundInfo ->
                            val title = when {
                                // The warmup check comes first, so a round flagged as both warmup
                                // and cooldown is titled Warmup.
                                roundInfo.warmup   -> "Warmup"
                                roundInfo.cooldown -> "Cooldown"
                                else -> {
                                    // The number counts earlier rounds that are neither warmup nor
                                    // cooldown. For example, with rounds [warmup, A, B, cooldown],
                                    // A gets 1+0 and becomes "Round 1", and B gets 1+1 and becomes
                                    // "Round 2".
                                    val labelIndex = 1 + roundInfos.take(index).count {
                                        !it.cooldown && !it.warmup
                                    }
                                    "Round $labelIndex"
                                }
                            }
                            // Cooldown rounds are shown with no exercises, while warmup and
                            // numbered rounds keep all of theirs.
                            val exercises = if (roundInfo.cooldown) emptyList() else roundInfo.exercises.map { exercise ->
                                RouteEntry(
                                    timeLabel = exercise.time?.let {
                                        // time is converted with toInt before formatting, and an
                                        // exercise with no time gets an empty label.
                                        workoutViewModel.application.getString(
                                            R.string.label_workout_overview_exercise_duration_seconds,
                                            it.toInt()
                                        )
                                    } ?: "",
                                    isBodyweight  = exercise.isRest,
                                    mediaItems = SegmentsTarget(parseExerciseSequence(exercise.designator)),
                                )
                            }
                            TitledItems(title, exercises)
                        }
                    } else {
                        workoutViewModel.uiState.value = NamedOpponent(null)
                    }
                } else {
                    // Any failed result becomes the error state built from its exception, and
                    // contentFlow keeps whatever it held before.
                    workoutViewModel.uiState.value = apiResult.exceptionOrNull().toErrorState()
                }
            }
            else -> {
                // Cycles the dot index forever: 0, 1, 2, then -1 for a longer pause.
                val connecting = argument as MutableFlag
                // One cycle lasts 1500 ms: 0 after 600 ms, then 1, 2 and -1 at 300 ms steps. The
                // -1 value therefore holds for the next 600 ms wait.
                while (true) {
                    delay(600)
                    connecting.value = 0
                    delay(300)
                    connecting.value = 1
                    delay(300)
                    connecting.value = 2
                    delay(300)
                    connecting.value = -1
                }
            }
        }
    }

}
