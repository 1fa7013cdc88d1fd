/*
 * Runs one of six coroutine bodies for a WorkoutDetailsViewModel, chosen by kind. Kind 0 loads the
 * workout, builds the info rows and, from decoded drill JSON, the overview, then launches kind 3.
 * Kinds 1 and 2 collect event-bus flows through WorkoutSessionCollector kinds 0 and 1. Kind 3 maps
 * past sessions to list items, and kind 4 toggles the bookmark. Any other kind reports tracker
 * state again after a pause. The bodies share state only through the view model's fields and state
 * holders, so kind 3 reads the rounds that kind 0 stored in cachedSessionId.
 */
package app.compose4

import androidx.lifecycle.viewModelScope
import com.cynenix.android.R
import util.DateTimeUtil
import app.workout.state.SessionListItemState
import app.workout.state.WorkoutEquipmentState
import app.workout.state.WorkoutExerciseState
import app.workout.state.WorkoutInfoRowState
import detailsui.WorkoutOverviewState
import drill.info.DrillInfo
import drillsteps.SegmentStep
import eventflows.workoutCompletions
import events.BookmarkDetails
import app.events.SessionAppEvent
import app.events.WorkoutBookmarkAppEvent
import app.ui.util.ViewUtils
import java.time.LocalDate
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import labels.getLevelLabelRes
import listutils.CollectionUtils
import app.network3.ScreenUtils
import states.ContentState
import states.ErrorState
import app.workout2.IdleState

/**
 * Coroutine bodies launched for a [WorkoutDetailsViewModel]; [kind] selects which one runs.
 */
class WorkoutSessionLambda(
    val viewModel: WorkoutDetailsViewModel,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // Loads the workout and its drill details
            0 -> {
                val errorFlag = viewModel.errorFlag
                val infoRows = viewModel.opponentSession
                val context = viewModel.context
                val uiState = viewModel.uiState
                // Set to IdleState before the fetch, so the UI state leaves any earlier content or
                // error state while this load runs.
                uiState.value = IdleState
                val result = viewModel.workoutsService.fetchWorkout(viewModel.workoutId)
                if (result.isSuccess) {
                    val workout = result.getOrNull()
                    viewModel.currentWorkout = workout
                    // A null workout or a null isSaved counts as not saved.
                    viewModel.isSaved.value = workout?.isSaved ?: false
                    viewModel.workoutIdHolder = viewModel.currentWorkout?.durationMinutes
                    val current = viewModel.currentWorkout
                    viewModel.cachedFlag = current?.imageUrl
                    // Rows are built in a fixed order: duration first, then the combo level row,
                    // then the trackers row. The strike goal row is later inserted at index 1.
                    val rows = if (current != null) {
                        val resources = context.resources
                        val list = ArrayList<WorkoutInfoRowState>()
                        list.add(
                            WorkoutInfoRowState(
                                resources.getString(R.string.label_workout_duration),
                                resources.getString(R.string.value_workout_duration, current.durationMinutes.toString()),
                            ),
                        )
                        val comboLevel = current.comboLevel
                        if (comboLevel != null) {
                            val levelLabel = getLevelLabelRes(comboLevel)
                            // 0 is not a valid Android resource id, so the row is skipped rather
                            // than calling getString with it.
                            if (levelLabel != 0) {
                                list.add(
                                    WorkoutInfoRowState(
                                        resources.getString(R.string.label_workout_combo_level),
                                        resources.getString(levelLabel),
                                    ),
                                )
                            }
                        }
                        // This row has no value text and is added only when trackers are not
                        // required.
                        if (!current.trackersRequired) {
                            list.add(WorkoutInfoRowState(resources.getString(R.string.label_workout_trackers_optional), null))
                        }
                        list
                    } else {
                        null
                    }
                    // Null when the fetch succeeded but gave no workout.
                    infoRows.value = rows
                    val loaded = viewModel.currentWorkout
                    viewModel.cachedSessionId = loaded?.rounds
                    viewModel.hasHardwareSelection = loaded?.trackersRequired
                    val drillJson = viewModel.currentWorkout?.drillJson
                    val drillInfo = if (drillJson != null) {
                        // A malformed drill payload gives null, so the error state is shown below.
                        runCatching { viewModel.json.decodeFromString(DrillInfo.serializer(), drillJson) }.getOrNull()
                    } else {
                        null
                    }
                    viewModel.drillInfo = drillInfo
                    if (drillInfo != null) {
                        // distinct runs after every step and keeps the first position of each tag,
                        // so tags [a, b, a] become [a, b].
                        val tags = drillInfo.segments.asSequence()
                            .filterNot(SegmentStep(3))
                            .flatMap(SegmentStep(4))
                            .flatMap(SegmentStep(5))
                            .map(SegmentStep(6))
                            .filter(SegmentFilter)
                            .map(SegmentStep(7))
                            .toList()
                            .distinct()
                        val overviewState = viewModel.loadingFlag
                        val overviewWorkout = viewModel.currentWorkout
                        val overview = if (overviewWorkout != null) {
                            val resources = context.resources
                            // Arguments are positional and must follow the WorkoutOverviewState
                            // constructor order. A null isSaved counts as false, and a null
                            // release date marks the workout as not new.
                            WorkoutOverviewState(
                                overviewWorkout.id,
                                ScreenUtils.workoutBadge(resources, false, false, overviewWorkout.rounds, overviewWorkout.durationMinutes),
                                overviewWorkout.title,
                                ViewUtils.formatTypeLabel(overviewWorkout, resources, overviewWorkout.type),
                                overviewWorkout.description,
                                ViewUtils.buildTags(overviewWorkout.comboLevel, overviewWorkout.category, overviewWorkout.modifiers),
                                overviewWorkout.featured,
                                overviewWorkout.isSaved == true,
                                !overviewWorkout.trackersRequired,
                                overviewWorkout.category,
                                // Released within the last 30 days
                                overviewWorkout.releaseDate?.isAfter(LocalDate.now().minusDays(30L)) ?: false,
                                overviewWorkout.trainer,
                                tags.map { WorkoutExerciseState(it) },
                                overviewWorkout.equipment?.map { equipment ->
                                    WorkoutEquipmentState(equipment.name, equipment.imageUrl)
                                },
                            )
                        } else {
                            null
                        }
                        overviewState.value = overview
                        uiState.value = ContentState
                        // The !! relies on drillInfo having been set to the non-null value checked
                        // just above.
                        val strikeSource = viewModel.drillInfo!!
                        // The drill's own strikeGoal wins, and defaultStrikeGoal is used only when
                        // it is null. With both null, no row is added.
                        val strikeGoal = strikeSource.strikeGoal ?: strikeSource.defaultStrikeGoal
                        if (strikeGoal != null) {
                            val strikeRow = WorkoutInfoRowState(
                                context.getString(R.string.label_workout_strike_goal),
                                strikeGoal.toString(),
                            )
                            // Placed right after the duration row when rows already exist
                            if (!infoRows.value.isNullOrEmpty()) {
                                // For example, [duration, level] becomes [duration, strike goal,
                                // level]. This call needs infoRows to hold a mutable list.
                                infoRows.value?.add(1, strikeRow)
                            } else {
                                // With no rows yet, infoRows gets a new list holding only the
                                // strike goal row.
                                infoRows.value = CollectionUtils.toMutableList(arrayOf(strikeRow))
                            }
                        }
                        // requiresProfile is stored in errorFlag. When it is true, the workout's
                        // profile is passed on, and a null workout passes null.
                        errorFlag.value = viewModel.drillInfo!!.requiresProfile
                        if (errorFlag.value) {
                            viewModel.onProfileUpdated(workout?.profile)
                        }
                    } else {
                        // Also reached when the workout has no drillJson at all.
                        uiState.value = ErrorState(null)
                    }
                    // Launched after every successful fetch, whether or not the drill decoded, and
                    // only after cachedSessionId has been set for kind 3's rounds label.
                    viewModel.viewModelScope.launch(block = WorkoutSessionLambda(viewModel, 3))
                } else {
                    // On a failed fetch nothing else is launched, so past sessions are not loaded.
                    uiState.value = ScreenUtils.errorStateFrom(result.exceptionOrNull())
                }
            }
            // Handles finished workouts reported on the event bus
            1 -> {
                // collect returns only when the flow completes or this coroutine is cancelled.
                viewModel.eventBus.workoutCompletions().collect(WorkoutSessionCollector(viewModel, 0))
            }
            // Reports the current state, then follows session events
            2 -> {
                // Reports the tracker's current state before collecting, so a value is set before
                // any session event arrives.
                viewModel.onConnectionEvent(viewModel.trackerManager.get(viewModel.workoutId))
                // Only SessionAppEvent values reach the collector, whose kind 1 branch casts each
                // payload to WorkoutType.
                viewModel.eventBus.events
                    .filterIsInstance<SessionAppEvent>()
                    .collect(WorkoutSessionCollector(viewModel, 1))
            }
            // Loads past sessions of this workout
            3 -> {
                val result = viewModel.sessionService.fetchAllSessions(viewModel.workoutId)
                if (result.isSuccess) {
                    val sessions = result.getOrNull()
                    // On ties, maxByOrNull keeps the first session with the top score. An empty
                    // list gives null, so no item is marked best.
                    val bestSession = sessions?.maxByOrNull { it.score }
                    val sessionsState = viewModel.sessionsState
                    // A failed fetch leaves the previous sessions state as it was, and a null list
                    // sets it to null.
                    sessionsState.value = sessions?.map { session ->
                        val rounds = viewModel.cachedSessionId
                        val date = session.date.toLocalDate()
                        // A date that converts to null, or a null from the formatter, gives an
                        // empty label.
                        val dateLabel = (if (date != null) DateTimeUtil.formatDateOrToday(date, false, null) else null) ?: ""
                        // With cachedSessionId 5 and a session of 3 rounds, the label is "3/5".
                        // When the value is null or not above 0, the label is just "3".
                        val roundsLabel = rounds?.takeIf { it > 0 }?.let { "${session.rounds}/$it" }
                            ?: session.rounds.toString()
                        // The score is rounded to the nearest whole number, so 87.5 shows as "88".
                        // A speed of 4.0 shows as "8.9" after the 2.237 factor.
                        SessionListItemState(
                            session.id,
                            dateLabel,
                            roundsLabel,
                            session.strikes.toString(),
                            session.score.roundToInt().toString(),
                            // m/s to mph
                            "%.1f".format(session.speed * 2.237),
                            session.completed,
                            session == bestSession,
                        )
                    }
                }
            }
            // Toggles the bookmark
            4 -> {
                val eventBus = viewModel.eventBus
                val workoutId = viewModel.workoutId
                val workoutsService = viewModel.workoutsService
                val isSaved = viewModel.isSaved
                val details = if (isSaved.value) BookmarkDetails() else BookmarkDetails()
                // The event is sent before the service call, so it goes out even when the call
                // fails.
                eventBus.send(WorkoutBookmarkAppEvent(details))
                // isSaved is the saved state: true here means the bookmark is removed, and
                // false means it is added.
                val result = if (isSaved.value) {
                    workoutsService.removeBookmark(workoutId)
                } else {
                    workoutsService.addBookmark(workoutId)
                }
                // isSaved flips only on success, and the message is chosen from the new value:
                // going from false to true shows BookmarkAdded.
                if (result.isSuccess) {
                    val saved = viewModel.isSaved
                    saved.value = !saved.value
                    viewModel.bookmarkMessage.value = if (viewModel.isSaved.value) BookmarkAdded else BookmarkRemoved
                } else {
                    // A failure replaces the whole UI state with an error and leaves isSaved
                    // unchanged.
                    viewModel.uiState.value = ScreenUtils.errorStateFrom(result.exceptionOrNull())
                }
                // Cleared after both the success and the failure branch.
                viewModel.syncInProgress.value = false
            }
            // Reports the current state again after a delay
            else -> {
                // Pauses 3000 ms, then does the same tracker lookup as kind 2 without collecting
                // any events.
                delay(3000L)
                viewModel.onConnectionEvent(viewModel.trackerManager.get(viewModel.workoutId))
            }
        }
    }
}
