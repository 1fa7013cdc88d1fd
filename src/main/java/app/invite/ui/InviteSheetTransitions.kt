/*
 * Builds the invite sheet's animations and body. JvmName makes these functions reachable from Java
 * as InviteSheetTransitions. The enter and exit transitions each combine a fade with a vertical
 * slide, and sheetContent returns the lambda that an AnimatedVisibility draws.
 */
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
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.invite.state.InviteChipContent
import app.invite.state.InviteState

/** The invite sheet fades and slides in with Compose's default specs (Java cannot call their defaults). */
fun sheetEnterTransition(): EnterTransition = fadeIn() + slideInVertically()

/** The invite sheet fades and slides out with Compose's default specs. */
fun sheetExitTransition(): ExitTransition = fadeOut() + slideOutVertically()

/**
 * The sheet's body: the chip of the current invite state (InviteChipContent, the first commit's) on the sheet's surface;
 * while the sheet hides (the state is already null) the last chip, which the host keeps, stays shown until it is gone.
 */
fun sheetContent(host: InviteSheetHost, state: State<InviteState?>): @Composable AnimatedVisibilityScope.() -> Unit = {
    val shown = state.value ?: host.addPauseCounterActivityPermission
    if (shown != null) {
        // The Box fills the width on the surface colour with 16 dp of vertical padding. It is
        // drawn only when either the live state or the host's kept chip exists.
        Box(Modifier.fillMaxWidth().background(MaterialTheme.colors.surface).padding(vertical = 16.dp)) { InviteChipContent(shown) }
    }
}
