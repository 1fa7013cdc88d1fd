/*
 * A navigator registered under the name "dialog". Its destinations are DialogDestination
 * instances, navigating pushes every entry onto the shared state, and popping marks later
 * in-progress transitions as finished.
 */
package app.ui.compose

import app.lambdas.ComposableLambda
import app.navigation.BackStackEntry
import app.navigation.Destination
import app.navigation.NavigationOptions
import app.navigation.Navigator
import app.navigation.NavigatorName

@NavigatorName("dialog")
class DialogNavigator : Navigator<Destination>() {
    override fun createDestination(): Destination {
        val defaultContent: ComposableLambda = DialogSingletons.content
        return DialogDestination(this)
    }

    override fun navigate(entries: List<BackStackEntry>, options: NavigationOptions?) =
        entries.forEach { entry->state.push(
            entry
        ) }

    /**
     * After the pop, entries that come after popUpTo in transitionsInProgress are marked complete.
     * With [A, B, C] and popUpTo B, only C is marked; if popUpTo is absent, indexOf gives -1 and
     * every entry is marked.
     */
    override fun popBackStack(popUpTo: BackStackEntry, savedState: Boolean) {
        state.popWithTransition(
            popUpTo,
            savedState
        )
        val popIndex = state.transitionsInProgress.flow.value.indexOf(
            popUpTo
        )
        for ((index, entry) in state.transitionsInProgress.flow.value.withIndex())
            if (index > popIndex) state.markTransitionComplete(entry)
    }
}
