package app.fenritor

import android.app.Application
import app.adapters2.WorkoutService
import app.console.setup.HardwareType
import app.devtools.DevToolsPrefs
import app.filter.NavigationManager
import app.remote3.RemoteClient
import app.sync.ConsoleStatusChecker
import app.workout2.WorkoutType
import com.cynenix.remote.common.message.fenrotra.FenroTraStack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** A workout of the setup's stack; the stacked ones were added by the recommendation (auto) or by the user. */
data class StackedWorkout(
    val workoutId: Int,
    val title: String?,
    val isWarmup: Boolean,
    val isAutoStacked: Boolean,
    val isUserStacked: Boolean,
    val requireTrackers: Boolean = false,
    val isKickboxing: Boolean = false,
)

/** The workout stack of the setup, as the live workout reads it. */
interface WorkoutStackState {
    val workouts: StateFlow<List<StackedWorkout>>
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
    val isEditable: Boolean,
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

    override val workouts = MutableStateFlow(
        (listOf(workoutId) + stackedWorkoutIds.filter { it != workoutId }).mapIndexed { index, id ->
            StackedWorkout(id, null, false, index > 0 && isRecommended, index > 0 && !isRecommended)
        }
    )

    init {
        scope.launch {
            workouts.value = workouts.value.map { stacked ->
                val workout = workoutsService.downloadWorkout(stacked.workoutId).getOrNull() ?: return@map stacked
                stacked.copy(
                    title = workout.getTitle(),
                    isWarmup = workout.type == WorkoutType.WARMUP,
                    requireTrackers = workout.requireTrackers,
                    isKickboxing = workout.type == WorkoutType.KICKBOXING,
                )
            }
        }
    }

    override fun isPunchTrackingSelected(): Boolean =
        hardwareType != null && hardwareType != HardwareType.NONE && hardwareType != HardwareType.NO_HARDWARE &&
            workouts.value.any { it.requireTrackers }

    override fun isKickTrackingSelected(): Boolean =
        isPunchTrackingSelected() && workouts.value.any { it.isKickboxing }
}
