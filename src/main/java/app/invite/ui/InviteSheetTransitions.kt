@file:JvmName("InviteSheetTransitions")

package app.invite.ui

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically

/** The invite sheet fades and slides in with Compose's default specs (Java cannot call their defaults). */
fun sheetEnterTransition(): EnterTransition = fadeIn() + slideInVertically()

/** The invite sheet fades and slides out with Compose's default specs. */
fun sheetExitTransition(): ExitTransition = fadeOut() + slideOutVertically()
