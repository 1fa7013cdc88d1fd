/*
 * Holds the setup's workout stack as state flows for the stack's composables. The list starts from
 * ids alone, with empty titles. A coroutine in the given scope then replaces it with a list filled
 * from the downloaded workouts. The edit, add and auto-stacking flags are mapped from the list or
 * from the editing flag, so they follow every load and every move. Reordering writes a new list
 * into workouts, and the tracking checks read the list's current value each time they are called.
 */
package app.fenritor

import android.app.Application
import androidx.compose.foundation.lazy.LazyListItemInfo
import app.adapters2.WorkoutService
import app.console.setup.HardwareType
import app.devtools.DevToolsPrefs
import app.filter.NavigationManager
import app.remote3.RemoteClient
import app.sync.ConsoleStatusChecker
import app.workout2.WorkoutType
import com.cynenix.android.R
import com.cynenix.remote.common.message.fenrotra.FenroTraStack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** A workout of the setup's stack; the stacked ones were added by the recommendation (auto) or by the user. */
data class StackedWorkout(
    val workoutId: Int,
    val title: String,
    val isWarmup: Boolean,
    val isAutoStacked: Boolean,
    val isUserStacked: Boolean,
    val requireTrackers: Boolean = false,
    val isKickboxing: Boolean = false,
    val imageUrl: String? = null,
    /** The trainer and the length, once loaded. */
    val subtitle: String = "",
)

/**
 * The workout stack of the setup, as the live workout reads it and the stack's composables (WorkoutScreenParts.kt)
 * draw it: its title, Edit / Done (reordering by the rows' handles), Add workout, the auto-stacking note.
 */
interface WorkoutStackState {
    val workouts: StateFlow<List<StackedWorkout>>
    val title: StateFlow<String>
    /** A stack that cannot change at all (an invited session's). */
    val isLocked: Boolean
    val isEditable: Boolean
    val addEnabled: StateFlow<Boolean>
    val editEnabled: StateFlow<Boolean>
    val isEditing: StateFlow<Boolean>
    val autoStacking: StateFlow<Boolean>
    /** The page is to scroll to the stack's end (a workout joined it). */
    val scrollToEnd: StateFlow<Boolean>
    fun onAddWorkout()
    fun onToggleEdit()
    fun onMove(from: LazyListItemInfo, to: LazyListItemInfo)
    fun onScrolledToEnd()
    fun isPunchTrackingSelected(): Boolean
    fun isKickTrackingSelected(): Boolean
}

/**
 * The setup's stack: the workout, then the route's other workout ids, each loaded for its title
 * and type. Punch tracking is on when the hardware tracks punches (trackers or a console) and a
 * workout of the stack needs trackers; kick tracking when, besides, one is a kickboxing workout.
 */
class WorkoutStackViewModel(
    val application: Application,
    scope: CoroutineScope,
    val navigationManager: NavigationManager,
    workoutId: Int,
    stackedWorkoutIds: List<Int>,
    override val isEditable: Boolean,
    workoutsService: WorkoutService,
    val appSettingStorage: DevToolsPrefs,
    val remoteClient: RemoteClient,
    val gen2Util: ConsoleStatusChecker,
    val revocableInviteId: MutableStateFlow<Int?>,
    val fenriTor: MutableStateFlow<FenroTraStack?>,
    private val hardwareType: HardwareType?,
    private val isRecommended: Boolean,
    val isInvitedSession: Boolean,
) : WorkoutStackState {

    /**
     * The chosen workout always comes first, and any repeat of its id among the stacked ids is
     * dropped. Every later entry is marked auto-stacked when the setup is recommended, and
     * user-stacked otherwise. For example, workoutId 7 with stacked ids [7, 3, 5] and
     * isRecommended true gives [7, 3, 5], with 3 and 5 auto-stacked.
     */
    override val workouts = MutableStateFlow(
        (listOf(workoutId) + stackedWorkoutIds.filter { it != workoutId }).mapIndexed { index, id ->
            StackedWorkout(id, "", false, index > 0 && isRecommended, index > 0 && !isRecommended)
        }
    )

    init {
        scope.launch {
            // The list is read once, every entry is downloaded in order, and the result replaces
            // the list in a single write. An entry whose download fails keeps its id-only form
            // with an empty title.
            workouts.value = workouts.value.map { stacked ->
                val workout = workoutsService.downloadWorkout(stacked.workoutId).getOrNull() ?: return@map stacked
                // The subtitle's minutes come from getDuration() / 60, which is integer division,
                // so 1799 gives 29.
                stacked.copy(
                    title = workout.getTitle(),
                    isWarmup = workout.type == WorkoutType.WARMUP,
                    requireTrackers = workout.requireTrackers,
                    isKickboxing = workout.type == WorkoutType.KICKBOXING,
                    imageUrl = workout.imageUrl,
                    subtitle = application.getString(R.string.label_stack_workout_subtitle, workout.trainerName, workout.getDuration() / 60),
                )
            }
        }
    }

    override val title = MutableStateFlow(application.getString(R.string.label_workout_stack))
    /**
     * An invited session locks the stack whatever isEditable says.
     */
    override val isLocked: Boolean get() = isInvitedSession
    override val isEditing = MutableStateFlow(false)
    /** Reordering needs two workouts at least. */
    override val editEnabled = workouts.map { it.size > 1 }.stateIn(scope, SharingStarted.Eagerly, false)
    /** No adding while the rows are being reordered. */
    override val addEnabled = isEditing.map { !it }.stateIn(scope, SharingStarted.Eagerly, true)
    /**
     * Eagerly started flows compute from the start, so their values are current before any screen
     * collects them. False shows only until the first list is mapped.
     */
    override val autoStacking = workouts.map { list -> list.any { it.isAutoStacked } }.stateIn(scope, SharingStarted.Eagerly, false)
    /**
     * The page clears this through onScrolledToEnd once it has scrolled, so one request leads to
     * one scroll.
     */
    override val scrollToEnd = MutableStateFlow(false)

    /** The workouts to pick another from: the workouts tab. */
    override fun onAddWorkout() = navigationManager.navigate("/workoutsRoot")

    /**
     * Flipping this also flips addEnabled through its mapped flow, so adding is off while editing.
     */
    override fun onToggleEdit() {
        isEditing.value = !isEditing.value
    }

    /**
     * Removes the row at the dragged item's index and inserts it at the target's index, in a fresh
     * list so the state flow sees a new value. For example, [A, B, C] moved from 0 to 2 becomes
     * [B, C, A]. Both indices must lie inside the list, or the list operations throw.
     */
    override fun onMove(from: LazyListItemInfo, to: LazyListItemInfo) {
        workouts.value = workouts.value.toMutableList().apply { add(to.index, removeAt(from.index)) }
    }

    override fun onScrolledToEnd() {
        scrollToEnd.value = false
    }

    /**
     * Needs a hardware type that is neither null, NONE nor NO_HARDWARE, and at least one workout
     * that requires trackers.
     */
    override fun isPunchTrackingSelected(): Boolean =
        hardwareType != null && hardwareType != HardwareType.NONE && hardwareType != HardwareType.NO_HARDWARE &&
            workouts.value.any { it.requireTrackers }

    /**
     * Adds the need for a kickboxing workout on top of punch tracking. The two conditions may be
     * met by different workouts, for example one tracker workout and one kickboxing workout.
     */
    override fun isKickTrackingSelected(): Boolean =
        isPunchTrackingSelected() && workouts.value.any { it.isKickboxing }
}
