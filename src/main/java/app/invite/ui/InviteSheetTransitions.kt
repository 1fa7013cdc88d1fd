@file:JvmName("InviteSheetTransitions")

package app.invite.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.invite.state.InviteState

/** The invite sheet fades and slides in with Compose's default specs (Java cannot call their defaults). */
fun sheetEnterTransition(): EnterTransition = fadeIn() + slideInVertically()

/** The invite sheet fades and slides out with Compose's default specs. */
fun sheetExitTransition(): ExitTransition = fadeOut() + slideOutVertically()

/**
 * The sheet's body: the notice of the current invite state; while the sheet hides (the state is
 * already null) the last notice, which the host keeps, stays shown until it is gone.
 */
fun sheetContent(host: InviteSheetHost, state: State<InviteState?>): @Composable AnimatedVisibilityScope.() -> Unit = {
    val shown = state.value ?: host.addPauseCounterActivityPermission
    if (shown != null) InviteNotice(shown)
}

/** One notice: its icon, when it has one, and its message. */
@Composable
fun InviteNotice(notice: InviteState) {
    Row(
        Modifier.fillMaxWidth().background(MaterialTheme.colors.surface).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        notice.enabled?.let { icon ->
            Icon(painterResource(icon), contentDescription = null, tint = MaterialTheme.colors.onSurface)
            Spacer(Modifier.width(12.dp))
        }
        Text(notice.isEmptyPartner ?: "", color = MaterialTheme.colors.onSurface)
    }
}
