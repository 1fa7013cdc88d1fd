/*
 * Runs the drill's overlays composable from a plain function: the composable lambda is cast to a
 * function of Composer and Int and invoked with the given composer and changed flags.
 */
package navigation3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.drill.DrillViewModel

/**
 * The drill route's content, as FadeComposableContent calls it (with its composer): the drill screen,
 * app/drill/WorkoutScreen.kt's workoutOverlays.
 */
@Suppress("UNCHECKED_CAST")
internal fun workoutOverlays(viewModel: DrillViewModel, navigation: LiveNavigationManager, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { app.drill.workoutOverlays(viewModel, navigation) }
    (content as Any as (Composer, Int) -> Unit).invoke(composer, changed)
}
