/*
 * Keeps one view model per screen route and publishes navigation as a stream of commands. Entries
 * are created lazily from the providers map: in init for the start route, in getActiveViewModel
 * when a screen first asks, or in navigate for the target. View models that implement BadgeType
 * get onEnter when created and onExit when navigate leaves their route.
 */
package navigation3

import androidx.lifecycle.ViewModel
import app.callbacks2.ContentSerializerHolder.INSTANCE as ContentSerializerHolder
import app.drill.DrillInfoCompanion.INSTANCE as DrillInfoCompanion
import app.fight.LazySerializerHolder.INSTANCE as LazySerializerHolder
import app.summary.SummaryRoute
import app.survey.SurveyRoute
import kotlinx.coroutines.flow.MutableStateFlow

class LiveNavigationManager(startWithFight: Boolean) {
    /**
     * Starts at 0 for the initial command, and navigate pre-increments it. Each later command
     * therefore differs from the last, so the StateFlow emits it even when the route repeats.
     */
    private var commandCounter = 0
    val commandFlow = MutableStateFlow(
        value = NavigationCommand(
            route = (if (startWithFight) LazySerializerHolder.serializer() else DrillInfoCompanion.serializer()).descriptor.serialName,
            identifier = commandCounter
        )
    )
    /**
     * Keyed by route serialName; each value pairs the view model with the UserPair whose store
     * holds it.
     */
    val entries = mutableMapOf<String, Pair<Any, UserPair<*>>>()
    private val providers = mapOf<String, () -> Pair<Any, UserPair<*>>?>(
        LazySerializerHolder.serializer().descriptor.serialName to RouteViewModelFactory(this, 0),
        DrillInfoCompanion.serializer().descriptor.serialName to RouteViewModelFactory(this, 1),
        ContentSerializerHolder.serializer().descriptor.serialName to RouteViewModelFactory(this, 2),
        SummaryRoute.serializer().descriptor.serialName to RouteViewModelFactory(this, 3),
        SurveyRoute.serializer().descriptor.serialName to RouteViewModelFactory(this, 4)
    )
    /**
     * Holds the store of the last route left without removePrevious. The next navigate clears it,
     * so at most one left screen is kept.
     */
    internal var previousEntry: UserPair<*>? = null

    init {
        val initialRoute = commandFlow.value.route
        providers[initialRoute]?.let {
            val entry = it()
            if (entry != null) {
                entries[initialRoute] = entry
                (entry.first as? BadgeType)?.onEnter()
            }
        }
    }

    /**
     * The cast is unchecked, so a caller asking for the wrong type fails where the value is used
     * rather than here.
     */
    fun <T : ViewModel> getActiveViewModel(route: String): T {
        var viewModel = entries[route]?.first as T?
        if (viewModel == null) providers[route]?.invoke()?.let { entry ->
            entries[route] = entry
            (entry.first as? BadgeType)?.onEnter()
            viewModel = entry.first as T
        }
        return viewModel!!
    }

    fun navigate(route: String, singleTop: Boolean, removePrevious: Boolean) {
        val currentCommand = commandFlow.value
        // Navigating to the same route without singleTop does nothing, and no command is emitted.
        if (currentCommand.route == route && !singleTop) return
        previousEntry?.viewModelStore?.clear()
        entries.values.removeAll { it.second === previousEntry }
        previousEntry = null
        val currentRoute = currentCommand.route
        val currentKeyedEntry = entries[currentRoute]
        val currentViewModel = currentKeyedEntry?.first as ViewModel?
        (currentViewModel as? BadgeType)?.onExit()
        // For example, leaving fight for drill with removePrevious clears fight's store and drops
        // its entry. Without removePrevious, fight's store waits in previousEntry.
        if (removePrevious) {
            val userPair = currentKeyedEntry?.second
            userPair?.viewModelStore?.clear()
            entries.remove(currentRoute)
        } else {
            previousEntry = currentKeyedEntry?.second
        }
        // Recreate the entry when navigating again to the current route
        if (currentRoute == route && singleTop) entries.remove(currentRoute)
        // The entry is rebuilt only when missing; entries whose store was cleared are removed
        // above.
        if (entries[route] == null) providers[route]?.invoke()?.let { entry ->
            entries[route] = entry
            (entry.first as? BadgeType)?.onEnter()
        }
        // The command is emitted last, so the target entry already exists when collectors react.
        commandFlow.value = NavigationCommand(route = route, identifier = ++commandCounter)
    }

    /** The fight setup closes (FightViewModel.commands): the workout's drill follows, and the setup's view model goes. */
    fun onCommand(command: Unit) = navigate(DrillInfoCompanion.serializer().descriptor.serialName, false, true)

    /** A live session's setup closes (FightViewModel.tutorialRequests): its drill follows as well. */
    fun onTutorialRequest(request: Unit) = navigate(DrillInfoCompanion.serializer().descriptor.serialName, false, true)

    fun getKoin(): yy.d_2 {
        return a40.a_2.b ?: throw IllegalStateException("KoinApplication has not been started")
    }
}
