/*
 * Picks one of three console panels for an animated-visibility slot. The first true flag, checked
 * in the order isVisible, hasAction, showFooter, wins, and nothing is drawn if none is set. The
 * listener is passed to the chosen panel.
 */
package app.console4

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember

class AnimatedContent(
    private val isVisible: Boolean,
    private val listener: ConsoleState,
    private val hasAction: Boolean,
    private val actionIndex: Int?,
    private val showFooter: Boolean
) : Function3<AnimatedVisibilityScope, Composer?, Int, Unit> {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer?, changed: Int) {
        if (isVisible) {
            ConsoleComposables.showBluetoothRequired(listener, composer, 0)
        } else if (hasAction) {
            ConsoleComposables.showUpdateInProgress(
                actionIndex,
                remember(listener) { HomeActionCallback(listener, 4) },
                composer,
                0
            )
        } else if (showFooter) {
            ConsoleComposables.showActivationError(listener, composer, 0)
        }
    }
}
