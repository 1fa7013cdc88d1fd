/*
 * Lets a caller that holds a Composer and its changed bits run the fight tutorial screen. The
 * overload wraps the composable call in a lambda, and runComposable invokes that lambda directly
 * with those two arguments.
 */
package app.fight

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.dimens.PunchComboConfig
import navigation3.LiveNavigationManager

/**
 * The fight route's screen as navigation3.FadeComposableContent calls it (with its composer): the first commit's
 * TutorialScreen (TutorialScreens.kt), its background, the step's screen and the toolbar button.
 */
fun TutorialScreen(viewModel: FightViewModel, dimensions: PunchComboConfig, navigation: LiveNavigationManager, composer: Composer, changed: Int) =
    runComposable(composer, changed) { TutorialScreen(viewModel, dimensions, navigation) }

/**
 * A composable lambda is invoked at run time with the composer and the changed flags as extra
 * arguments, and the cast relies on that shape. The cast is unchecked, hence the suppressed
 * warning.
 */
@Suppress("UNCHECKED_CAST")
private fun runComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as Any as (Composer, Int) -> Unit).invoke(composer, changed)
}
