package app.compose5

import android.app.Application
import androidx.lifecycle.a
import androidx.lifecycle.o0_2
import androidx.lifecycle.r0_2
import androidx.lifecycle.w0
import kotlin.Pair as KeyedEntry
import async.CoroutineLauncher
import app.environment.EnvironmentProvider
import app.events.EventDispatcher
import app.filter.NavigationManager
import app.flags.FeatureFlag
import app.flags.FeatureFlags
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.compose4.WorkoutDetailsRoute
import app.program.Workout
import app.workout2.WorkoutSummary as MediaSummary
import videoplayer.VideoPlayerRoute
import app.logging.BreadcrumbLogger
import app.navigation2.CompletionStatsParams
import app.navigation2.ProgramReportRoute
import app.navigation2.ProgramOverviewDestination
import navigation2.NavigationHelper
import app.network.bandwidth.ConsoleService
import app.program.ProgramService
import app.program.ProgramOverviewAndDetail
import app.workout2.WorkoutSummary
import app.network3.ScreenUtils
import app.sync.ConsoleStatusChecker
import app.workout2.IdleState
import app.workout2.LoadDone
import app.workout2.UiState
import com.cynenix.android.R
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import kotlin.math.abs

class ProgramDetailViewModel(
    private val application: Application,
    val navigationManager: NavigationManager,
    private val navigationHelper: NavigationHelper,
    val programService: ProgramService,
    val eventBus: EventDispatcher,
    environmentProvider: EnvironmentProvider,
    private val consoleService: ConsoleService,
    gen2Util: ConsoleStatusChecker,
    savedStateHandle: o0_2,
    featureManager: FeatureFlags
) : w0() {
    /**
     * Throws if "programId" is absent from the saved state, so this screen must always be opened
     * with that argument.
     */
    val programId = savedStateHandle.a<String>("programId")!!
    val loadState = MutableStateFlow<UiState>(LoadDone.INSTANCE)
    private val progressState = MutableStateFlow<ProgramDetailScreenState?>(null)
    val busyState = MutableStateFlow(false)
    private val completedCount = MutableStateFlow(0)
    private val rangeState = MutableStateFlow(KeyedEntry(0, 0))
    private val dialogState = MutableStateFlow(false)
    /**
     * Throws if "previewing" is absent from the saved state.
     */
    public val previewingState = MutableStateFlow(savedStateHandle.a<Boolean>("previewing")!!)
    var selectedIndex: Int? = null
    val hardwareSelectionEnabled = featureManager.getBooleanFeature(FeatureFlag.HardwareSelection) || gen2Util.wasConsoleConnected()

    private val logger = BreadcrumbLogger("ProgramDetailScreenViewModel")

    init {
        // Marks the screen idle before the two launches below start loading.
        loadState.value = IdleState.INSTANCE
        CoroutineLauncher.launch(r0_2.g(this), null, null, { refreshData(false) }, 3)
        CoroutineLauncher.launch(r0_2.g(this), null, null, ConsoleViewModel(this, null, 0), 3)
    }

    public fun getProgressState(): MutableStateFlow<ProgramDetailScreenState?> {
        return progressState
    }

    public fun navigateBack() {
        navigationHelper.navigateBack()
    }

    public fun navigateHome() {
        navigationManager.clearPending()
    }

    /**
     * Loads the program into the screen's state (the load that ServiceProvider's view model starts, and that a
     * session event or a retry repeats); the first section, subsection and workout not completed yet are
     * selected. A silent refresh ([bypass]) keeps the shown state when the load fails.
     */
    suspend fun refreshData(bypass: Boolean) {
        try {
            val result = programService.fetchProgramDetail(programId)
            if (result.isSuccess) {
                val program = result.getOrThrow() as ProgramOverviewAndDetail
                progressState.value = program.toUiModel()
                loadState.value = LoadDone.INSTANCE
                for ((sectionIndex, section) in program.sections.withIndex()) {
                    val found = section.subsections.withIndex().firstNotNullOfOrNull { (subsectionIndex, subsection) ->
                        val workoutIndex = subsection.workouts.indexOfFirst { (it as WorkoutSummary).isCompleted() == false }
                        if (workoutIndex == -1) null else KeyedEntry(subsectionIndex, workoutIndex)
                    } ?: continue
                    completedCount.value = sectionIndex
                    rangeState.value = found
                    break
                }
            } else if (!bypass) {
                loadState.value = ScreenUtils.errorStateFrom(result.exceptionOrNull())
            }
        } catch (e: Exception) {
            logger.reportException(e)
            if (!bypass) {
                loadState.value = ScreenUtils.errorStateFrom(e)
            }
        }
    }

    public fun shareProgressReport(id: String) {
        // Nothing is shared until the program state has loaded.
        val state = progressState.value ?: return
        val levels = state.levels
        val stats = state.stats
        val completed = stats.totalCompletedWorkouts
        // Levels are assumed sorted by ascending requirement, so the last one met is the highest
        // earned and the first unmet is the next target.
        val reachedLevel = levels.lastOrNull { completed >= it.requirement }
        val nextLevel = levels.firstOrNull { completed < it.requirement }
        // Highest requirement among the levels, or 0 when there are none.
        val levelRange = levels.maxOfOrNull { it.requirement } ?: 0
        val nextRequirement = nextLevel?.requirement ?: 0
        val reachedRequirement = reachedLevel?.requirement ?: 0
        // Workouts done since the reached level's requirement, not a percentage.
        val progressPercent = completed - reachedRequirement
        // Share of the way from the reached level's requirement to the next one's
        val progress = if (nextRequirement != 0) {
            // completed - progressPercent equals the reached requirement, so the divisor is the
            // gap between the two levels. With requirements 5, 10, 20 and 12 completed: 2 / |10 -
            // 20| = 0.2.
            progressPercent.toFloat() / abs(completed - progressPercent - nextRequirement).toFloat()
        } else {
            // No next level means every badge is earned, so the bar is full.
            1.0f
        }
        val programTitle = progressState.value?.title ?: ""
        val badgeImage = reachedLevel?.imageUrl ?: state.badge.imageUrl
        val badgeTitle = if (reachedLevel == null) "Unearned" else "${reachedLevel.name} Earned"
        val levelRatio = "$completed out of $levelRange workouts completed."
        val application = this.application
        val nextLevelMessage: String
        val nextLevelImage: String
        // Every level's requirement has been met.
        if (nextLevel == null) {
            nextLevelMessage = application.resources.getString(R.string.program_all_badges)
            // Falls back to an empty image when no level was ever reached.
            nextLevelImage = reachedLevel?.imageUrl ?: ""
        } else {
            // Always at least 1, because nextLevel's requirement is above completed.
            val remaining = nextLevel.requirement - completed
            nextLevelMessage = application.resources.getQuantityString(R.plurals.program_workouts_away_from, remaining, remaining, nextLevel.name)
            nextLevelImage = nextLevel.imageUrl
        }
        val stats0 = CompletionStatsParams(
            completed,
            stats.totalOutput,
            stats.totalPunchCount,
            stats.totalTime,
            stats.totalCalorie,
            programTitle,
            badgeImage,
            badgeTitle,
            levelRatio,
            nextLevelMessage,
            nextLevelImage,
            progress
        )
        // The encoded params are URL-encoded so they travel as a single route path segment.
        val encoded = URLEncoder.encode(ProgramReportRoute.paramsCodec.encode(stats0), StandardCharsets.UTF_8.name())
        navigationManager.navigate("/programProgressReport/$encoded")
    }

    // The screen's names (app/compose5/ProgramScreenKt.kt) for the states above.
    /** The loaded program. */
    val program: StateFlow<ProgramDetailScreenState?> get() = progressState
    /** The program is shown before it is joined. */
    val isPreview: StateFlow<Boolean> get() = previewingState
    /** The week (section) shown: the load selects the first with a workout not completed yet. */
    val selectedWeek: StateFlow<Int> get() = completedCount
    /** The day and workout that the load selected, which the schedule scrolls to. */
    val scrollTarget: StateFlow<KeyedEntry<Int, Int>?> get() = rangeState
    /** A join or leave failed (ProgramDetailLoader sets it). */
    val showAlert: StateFlow<Boolean> get() = busyState

    /** ScreenAction's kind 1: back to loading, and the load again. */
    fun retry() {
        loadState.value = IdleState.INSTANCE
        viewModelScope.launch { refreshData(false) }
    }

    /** ScreenAction's kind 3: the failed change's alert closed. */
    fun dismissAlert() {
        busyState.value = false
    }

    fun selectWeek(index: Int) {
        completedCount.value = index
    }

    fun openProgressReport(program: ProgramDetailScreenState?) {
        if (program != null) shareProgressReport(program.id)
    }

    /** The program's overview (the program list's screen of it). */
    fun openOverview(program: ProgramDetailScreenState) {
        navigationManager.navigate(ProgramOverviewDestination.buildPath(program.id, false))
    }

    /** A workout of the schedule opens its details. */
    fun openWorkout(subsection: Subsection, workout: Workout, card: TrainerCardState) {
        navigationManager.navigate(WorkoutDetailsRoute.buildRoute(workout.identifier, navigationSource = "ProgramScreen"))
    }

    /** A video or tutorial of a day plays (ProgramScreenObserver's video player path). */
    fun openMedia(media: Any) {
        val s = media as MediaSummary
        navigationManager.navigate(VideoPlayerRoute.buildPath(1, s.calories, selectedIndex, s.description, s.title, "ProgramScreen"))
    }

    /** The top bar's menu (DialogAction's kind 0): a sheet with the progress report and leaving the program. */
    fun onMenuClick(programId: String?, isPreview: Boolean) {
        if (programId == null) return
        navigationManager.complete { ProgramActions(this, { shareProgressReport(programId) }, { leaveProgram() }) }
    }

    /** Closes the menu's sheet. */
    fun hideActions() = navigateHome()

    /** ScreenAction's kind 0 (the start button of a previewed program): the opt-in (ProgramDetailLoader). */
    fun joinProgram() {
        viewModelScope.launch { ProgramDetailLoader(this@ProgramDetailViewModel).optInProgram() }
    }

    /** ScreenAction's kind 2 (the menu's leave): the sheet closed, then the opt-out, which closes the screen. */
    fun leaveProgram() {
        navigateHome()
        viewModelScope.launch { ProgramDetailLoader(this@ProgramDetailViewModel).optOutProgram() }
    }
}
