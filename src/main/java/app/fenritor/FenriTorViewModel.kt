/*
 * Backs a screen that edits a small stack of exercise cards and pushes that stack to a console.
 * Cards live in the workouts flow; each add, remove or move rebuilds the title, the shared stack
 * flow and the add and reorder flags in updateStackState, then calls syncStack. syncStack sends
 * the stack through remoteClient only when gen2Util reports a connected console. On creation,
 * isEditable chooses whether the cards come from the program repository by ID or from the values
 * already held in the stack flow.
 */
package app.fenritor

import android.app.Application
import app.adapters2.WorkoutService
import app.console.setup.HardwareType
import app.devtools.DevToolsPrefs
import app.filter.NavigationManager
import app.navigation2.WorkoutPickerParams
import app.navigation2.WorkoutTabRoute
import app.remote3.RemoteClient
import app.session.Workout
import app.sync.ConsoleStatusChecker
import app.sync.FenroTraMapper
import app.workout2.WorkoutFilter
import com.cynenix.android.R
import com.cynenix.remote.common.message.fenrotra.FenroTraStack
import com.cynenix.remote.common.message.fenrotra.FenroTraUpdateStackRR
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import scopes.ScopeHolder
import util.DefaultProviders

/**
 * The stack flow is written on every change, so anything else holding the same flow sees each
 * rebuilt stack.
 */
class FenriTorViewModel(
    private val app: Application,
    private val scope: ScopeHolder,
    private val navigationManager: NavigationManager,
    private val workoutId: Int,
    private val allWorkoutIds: List<String>,
    private val isEditable: Boolean,
    private val workoutsService: WorkoutService,
    private val appSettingStorage: DevToolsPrefs,
    private val remoteClient: RemoteClient,
    private val gen2Util: ConsoleStatusChecker,
    private val onStackChanged: MutableStateFlow<FenroTraStack>,
    private val stack: MutableStateFlow<FenroTraStack>,
    private val hardwareType: HardwareType,
    override val hasStackAccess: Boolean,
    override val showTips: Boolean,
) : ScreenHost {
    /**
     * Stays empty until the first updateStackState call fills it with the duration label.
     */
    override val title = MutableStateFlow("")
    override val workouts = MutableStateFlow<List<ExerciseCardData>>(emptyList())
    override val isLoading = MutableStateFlow(false)
    override val canAdd = MutableStateFlow(true)

    override val isConfirmVisible = MutableStateFlow(false)
    override val canReorder = MutableStateFlow(false)
    override val premiumShown = MutableStateFlow(false)
    /**
     * These four ID lists are read from FenroTraMapper on first use and then kept for the life of
     * this instance.
     */
    val defaultStackIds by lazy { FenroTraMapper.defaultWorkouts }
    val trainerIds by lazy { FenroTraMapper.trainerWorkouts }
    val flaggedIds by lazy { FenroTraMapper.flaggedWorkouts }
    val lockedIds by lazy { FenroTraMapper.lockedWorkouts }

    init {
        // Loads the initial workouts in the background
        scope.launch {
            // When not editable, cards are fetched by allWorkoutIds and added with visible set to
            // isEditable, which is false in this branch.
            if (!isEditable) {
                val workoutsServiceHost =
                    DefaultProviders.provideWorkoutsServiceHost(
                        scope,
                        appSettingStorage,
                        workoutsService.authService,
                    )
                val apiWorkouts =
                    workoutsServiceHost.programRepository.getWorkoutsByIds(allWorkoutIds)
                // Each addWorkout call rebuilds the stack and may send it, so loading n workouts
                // can send up to n console updates.
                apiWorkouts.forEach { workout ->
                    addWorkout(workout, visible = isEditable)
                }
            } else {
                // When editable, each stored stack value becomes a Workout again and keeps its
                // stored timestamp instead of the current time.
                stack.value.values.forEach { value ->
                    val workout =
                        Workout(
                            duration = value.durationSeconds,
                            identifier = value.secondIdentifier,
                            title = value.title,
                            trainerName = value.subtitle,
                            videoUrl = "",
                            trailerVideoUrl = "",
                            imageUrl = value.key,
                        )
                    addWorkout(workout, visible = isEditable, timestamp = value.timestampMillis)
                }
            }
        }
    }

    /**
     * Gives false for an empty card list.
     */
    fun hasFlaggedWorkout(): Boolean = workouts.value.any { flaggedIds.contains(it.key) }

    fun hasLockedWorkout(): Boolean = workouts.value.any { trainerIds.contains(it.key) }

    override fun toggleConfirm() {
        isConfirmVisible.value = !isConfirmVisible.value
    }

    /**
     * removeAt throws for an index outside the list before anything changes, so a bad index leaves
     * the cards, the stack and the console untouched.
     */
    override fun removeWorkoutAt(index: Int) {
        // A new list is assigned instead of changing the old one, so the flow sees a different
        // value and emits it.
        val newList = workouts.value.toMutableList()
        newList.removeAt(index)
        workouts.value = newList
        updateStackState()
        syncStack()
    }

    /**
     * With any card whose key is in trainerIds, the picker offers lockedIds; otherwise it offers
     * defaultStackIds. The filter can be changed only when there is no such card and hardwareType
     * is NO_HARDWARE.
     */
    override fun onStartClicked() {
        val containsTrainerWorkout = workouts.value.any { trainerIds.contains(it.key) }
        val params =
            WorkoutPickerParams(
                allWorkoutIds =
                    when {
                        containsTrainerWorkout -> lockedIds
                        else -> defaultStackIds
                    },
                initialSelectedWorkoutId =
                    when {
                        // first() throws if the chosen list is empty.
                        containsTrainerWorkout -> lockedIds.first()
                        else -> defaultStackIds.first()
                    },
                workoutFilterChipState =
                    WorkoutFilter(
                        canChangeFilter = !containsTrainerWorkout && hardwareType == HardwareType.NO_HARDWARE,
                    ),
                operationMode = 1,
            )
        navigationManager.navigate(WorkoutTabRoute.encodePath(params))
    }

    /**
     * Appends a card with no duplicate check and no size check, so callers must consult canAdd;
     * the timestamp defaults to the current clock.
     */
    fun addWorkout(
        workout: Workout,
        visible: Boolean = true,
        selected: Boolean = false,
        timestamp: Long = System.currentTimeMillis(),
    ) {
        val newWorkout =
            ExerciseCardData(
                key = workout.identifier,
                title = workout.title,
                subtitle = workout.trainerName,
                secondIdentifier = workout.duration,
                durationSeconds = workout.avgDuration,
                visible = visible,
                workoutType = workout.workoutType?.label ?: "",
                selected = selected,
                timestampMillis = timestamp,
            )
        // Because a List is read-only, += builds a new list and assigns it, which makes the flow
        // emit.
        workouts.value += newWorkout
        updateStackState()
        syncStack()
    }

    /**
     * Example: with cards [A, B, C], moveWorkout(0, 2) removes A to give [B, C], then inserts it
     * at 2 to give [B, C, A], so to indexes the shortened list.
     */
    override fun moveWorkout(
        from: Int,
        to: Int,
    ) {
        val newList = workouts.value.toMutableList()
        val item = newList.removeAt(from)
        newList.add(to, item)
        workouts.value = newList
        // The stack is rebuilt before syncStack, so the stack value sent here has the new order.
        updateStackState()
        syncStack()
    }

    override fun setWorkoutChecked(
        index: Int,
        checked: Boolean,
    ) {
        // getOrNull ignores an out-of-range index. The card is changed in place and workouts is
        // not reassigned, so the flow does not emit for this change.
        workouts.value.getOrNull(index)?.isChecked = checked
        // Checking a card never shows the confirm control here; only clearing the last checked
        // card hides it.
        if (workouts.value.none { it.isChecked }) {
            isConfirmVisible.value = false
        }
    }

    fun updateStackState() {
        // Example: cards of 300, 600 and 120 seconds give a total of 1020, which is formatted into
        // the title label.
        val total = workouts.value.sumOf { it.durationSeconds }
        title.value = app.getString(R.string.label_stack_duration, total)
        // The title must be set first, because the stack is built from title.value.
        stack.value = FenroTraMapper.toFenroTraStack(title.value, workouts.value)
        // With access, four cards leave canAdd true and a fifth makes it false, while reordering
        // needs at least two cards; without access both flags are false.
        canAdd.value = workouts.value.size < 5 && hasStackAccess
        canReorder.value = workouts.value.size > 1 && hasStackAccess
    }

    fun syncStack() {
        // When no console was connected, nothing is sent and the change stays only in the local
        // stack flow.
        if (gen2Util.wasConsoleConnected()) {
            scope.launch {
                // stack.value is read when the coroutine runs, so if the stack changes again
                // before then, the newer stack is what gets sent.
                sendStackUpdate(workoutId, stack.value)
            }
        }
    }

    /**
     * Sends the stack as an update message that carries this instance's workoutId together with
     * the version argument.
     */
    private suspend fun sendStackUpdate(
        version: Int,
        stack: FenroTraStack,
    ) {
        val updatedStack =
            FenroTraStack(
                title = stack.title,
                values = stack.values,
            )
        remoteClient.sendMessage(
            FenroTraUpdateStackRR(
                workoutId = workoutId,
                version = version,
                stack = updatedStack,
            ),
        )
    }
}
