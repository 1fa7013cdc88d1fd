package app.dispatch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * The default pair is built once and shared.
 */
object InsetsDefaults {@JvmField val defaultInsets = DeclarationKind(SessionEventHandler.DEFAULT, o1.c_2.C)
    @Composable
    @JvmStatic
    fun rememberCachedPair(arrangement: PageInfoAdapter, alignment: o1.f_2): DeclarationKind =
    if (arrangement == SessionEventHandler.DEFAULT && alignment == o1.c_2.C) defaultInsets
            else remember(arrangement, alignment) { DeclarationKind(arrangement, alignment) }
}
