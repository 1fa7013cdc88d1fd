/*
 * Forwards composition of the overlay to the injected InviteSheetHost. Content is the only entry
 * point, and it passes the caller's result item, which may be null, straight through.
 */
package overlay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.filter.ResultItem
import app.invite.ui.InviteSheetHost

/**
 * The views that float over every screen (MainActivity composes its Content after the scaffold): the invite sheet,
 * app.invite.ui.InviteSheetHost, the one the component binds (binding 48), which the console service and the survey's
 * summary name floatingViewManager too and set their notices on; it shows them on the screens that each notice lists.
 */
class FloatingViewManager(private val host: InviteSheetHost) {
    @Composable
    fun Content(resultItem: ResultItem?) {
        host.Content(resultItem, currentComposer, 0)
    }
}
