package app.console4

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The home's view model as its screen parts and actions take it (`HomeViewModel` is the one implementation). */
interface ConsoleState

/** The home's names for its states (`HomeState`: the loaded feed, `HomeData`; `EmptyState` while loading; `ErrorState`). */
typealias ConsoleStatus = HomeState
typealias Model = HomeData

/** The view model's names for its sections, which stand here under the names the home's screen draws them by. */
typealias GreetingSectionState = GreetingItem
typealias HeroCoursesState = HeroWorkoutList
typealias ProgramSectionState = CourseItem
typealias RecommendedWorkoutsSection = RecommendedWorkoutList
typealias WorkoutOfTheWeekCards = CardStack

/** A workout shelf's card: a workout's card (`TrainerCardState`) or its placeholder while the shelf loads. */
typealias AllWorkoutCard = Any

/** The view model's name for `LoadErrorAction`: kind 0 the sections' error state, kind 1 the Bluetooth prompt's update. */
typealias HomeViewModelAction = LoadErrorAction

/**
 * The view model's nine launched bodies (kinds 0 to 8). What they do is told only by app/console4/HomeConnectionLambda.kt
 * (out), whose bodies of the same kinds read members that stand nowhere (`connectionMonitor`, `consoleService.wifi`,
 * `consoleRepository.hasMultipleConsoles`, `workoutBookmarkEvents`); kind 1 is written as its mode 1 does it, with the
 * Bluetooth state that BluetoothStateManager holds (`getBluetoothState`): each change updates the home's Bluetooth
 * prompt (ConsoleStateCollector's index 0). The others are empty.
 */
@Suppress("UNUSED_PARAMETER")
class HomeViewModelCoroutine(val viewModel: HomeViewModel, continuation: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 1) viewModel.bluetoothService.getBluetoothState().collect { viewModel.updateBluetoothPrompt() }
    }
}
