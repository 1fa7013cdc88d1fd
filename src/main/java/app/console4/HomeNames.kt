/*
 * Names the home's state and section types through aliases, with a marker interface for the view
 * model and two adapters for callers that expect other shapes. HomeViewModelCoroutine is a suspend
 * lambda object chosen by an integer kind. Only kinds 1 and 5 do any work, each collecting one
 * view model flow for as long as the launching scope runs. Every other kind returns at once.
 * Because the kind cannot be both values, a single instance reaches at most one collection.
 */
package app.console4

import analytics.NativeNavigationAnalyticsEvent
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import workout.prefs.WorkoutTypePrefs
import kotlin.coroutines.Continuation

/** The home's view model as its screen parts and actions take it (`HomeViewModel` is the one implementation). */
interface ConsoleState

/** The home's names for its states (`HomeState`: the loaded feed, `HomeData`; `EmptyState` while loading; `ErrorState`). */
typealias ConsoleStatus = HomeState
/**
 * Model and ConsoleStatus are the same types as HomeData and HomeState, so either name can be
 * used.
 */
typealias Model = HomeData

/** The view model's names for its sections, which stand here under the names the home's screen draws them by. */
typealias GreetingSectionState = GreetingItem
/**
 * Each section alias is its target type itself, not a wrapper.
 */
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
 * prompt (ConsoleStateCollector's index 0); kind 5 as its mode 5 does it: the console's update state goes to the first
 * commit's ConsoleStateCollector (index 4), which raises the update prompt once the console offers an update. The
 * others are empty.
 */
@Suppress("UNUSED_PARAMETER")
class HomeViewModelCoroutine(val viewModel: HomeViewModel, continuation: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope parameter goes unused; collect suspends in the caller's coroutine, so cancelling
     * that coroutine ends the collection.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Every Bluetooth state emission, whatever its value, has the view model recompute its
        // prompt.
        if (kind == 1) viewModel.bluetoothService.getBluetoothState().collect { viewModel.updateBluetoothPrompt() }
        // Each update state is passed to a ConsoleStateCollector built with index 4.
        if (kind == 5) viewModel.consoleService.otaUpdateState.collect(ConsoleStateCollector(viewModel, 4))
    }
}

/** ConsoleStateCollector reads the companion's preferences by a call; WorkoutTypePrefs holds them as a property. */
fun WorkoutTypePrefs.preferences(): SharedPreferences = preferences

/**
 * ConsoleStateCollector's event, in the Java shape of a default-argument constructor call (the screen's name, two nulls,
 * its id, the defaults' mask): the screen's appearance.
 */
@Suppress("UNUSED_PARAMETER")
fun NativeNavigationAnalyticsEvent(screenName: String, context: String?, contextId: String?, screenId: Int, mask: Int) =
    NativeNavigationAnalyticsEvent(screenName, screenId)
