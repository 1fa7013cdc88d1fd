/*
 * Provides a Navigation navigator whose destinations appear in a bottom sheet. It turns navigate
 * and pop requests into transition-aware pushes and pops on its NavigatorState. It also exposes a
 * composable content lambda, SheetLambda kind 0, that reads that state to render the top entry.
 * The attached flag flips in onAttach and tells the content when the state may be read, because
 * Navigator.state throws before attachment.
 */
package app.bottomsheet

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavigatorState

/**
 * The name under which NavigatorProvider registers and looks up this navigator.
 */
@Navigator.Name("bottomSheet")
class BottomSheetNavigator(
    @JvmField val sheetState: SheetState,
) : Navigator<BottomSheetDestination>() {

    /**
     * This is held in Compose state so that content recomposes and switches to the real back stack
     * once attachment happens.
     */
    @JvmField
    val attached: MutableState<Boolean> = mutableStateOf(false)

    @JvmField
    val content: ComposableLambda = composableLambdaInstance(-1433084388, true, SheetLambda(0, this))

    /**
     * Exposes the protected state to SheetLambda in the same module.
     */
    internal val navigatorState: NavigatorState
        get() = state

    override fun createDestination(): BottomSheetDestination {
        return BottomSheetDestination(this, SheetSingletons.emptyContent)
    }

    override fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?,
    ) {
        // Each entry is pushed in list order; navOptions and navigatorExtras are not consulted.
        for (entry in entries) {
            state.pushWithTransition(entry)
        }
    }

    override fun onAttach(state: NavigatorState) {
        // super.onAttach must run first so that state is available before attached turns true and
        // the content starts reading it.
        super.onAttach(state)
        attached.value = true
    }

    override fun popBackStack(
        entry: NavBackStackEntry,
        savedState: Boolean,
    ) {
        // A transition-aware pop keeps the entry in transitionsInProgress until the sheet content
        // marks it complete.
        state.popWithTransition(entry, savedState)
    }
}
