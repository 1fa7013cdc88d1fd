/*
 * Runs on disposal and empties both the manager's entries and its previous entry, so nothing the
 * manager held outlives the screen leaving.
 */
package navigation3

import androidx.compose.runtime.DisposableEffectResult

/**
 * What the live workout's screen does when it leaves the composition (app/screen/CleanupAction.java's kind 20,
 * which app/navigation4/NavGraphRegistrar.kt's kind 0 hands to DisposableEffect; that file is out, see left-out.txt):
 * the current route's view model is told that its screen is gone and its store cleared, then the store kept for
 * the last exit, then every other route's view model and store; the manager holds none afterwards.
 */
class LiveNavigationCleanup(kind: Int, private val manager: LiveNavigationManager) : DisposableEffectResult {
    override fun dispose() {
        // The route comes from commandFlow's current value, so the entry of the route shown last
        // is treated first.
        val current = manager.commandFlow.value.route
        val entries = manager.entries
        // A route with no entry is skipped; only view models of the lifecycle type get onExit, but
        // every store is cleared.
        entries[current]?.let { (viewModel, store) ->
            (viewModel as? BadgeType)?.onExit()
            store.viewModelStore.clear()
        }
        // The current entry goes first, so the loop below does not dispose it twice.
        entries.remove(current)
        manager.previousEntry?.viewModelStore?.clear()
        manager.previousEntry = null
        for ((viewModel, store) in entries.values) {
            (viewModel as? BadgeType)?.onExit()
            store.viewModelStore.clear()
        }
        entries.clear()
    }
}
