/*
 * Draws the screen for one navigation route inside an animated content scope. The index given at
 * construction picks the route, and the route's key is its serializer descriptor's serialName.
 * LiveNavigationManager.getActiveViewModel uses that key to fetch the route's view model, creating
 * it on first use, before it is handed to the matching screen composable. Only the composer is
 * passed on, with a changed flag of 0; the scope, the back stack entry and the incoming flag go
 * unused.
 */
package navigation3

import androidx.lifecycle.ViewModel
import app.callbacks2.ContentSerializerHolder.INSTANCE as ContentSerializerHolder
import app.callbacks2.HomeViewModel
import app.callbacks2.WorkoutScreen
import app.dimens.PunchComboConfig
import app.drill.DrillInfoCompanion.INSTANCE as DrillInfoCompanion
import app.drill.DrillViewModel
import app.fight.FightViewModel
import app.fight.LazySerializerHolder.INSTANCE as LazySerializerHolder
import app.fight.TutorialScreen
import app.summary.FeedbackComposables
import app.summary.SummaryRoute
import app.summary.WorkoutSummaryViewModel
import app.survey.SurveyRoute
import app.runtime.t_2
import androidx.navigation.NavBackStackEntry
import app.animation2.i_2

/**
 * Composable content for a specific route at a given index
 */
internal class FadeComposableContent(
    private val manager: LiveNavigationManager,
    private val index: Int
) : (i_2, NavBackStackEntry, t_2, Int) -> Unit {
    /**
     * Indices here differ from RouteViewModelFactory's: here 0 is the drill route and 1 the fight
     * route, while there 0 is fight and 1 is drill.
     */
    override fun invoke(
        animatedContentScope: i_2,
        backStackEntry: NavBackStackEntry,
        composer: t_2,
        changed: Int
    ) {
        when (index) {
            0 -> {
                // This key must equal the one in the manager's providers map, or
                // getActiveViewModel finds no entry or provider and fails on its !!.
                val route = DrillInfoCompanion.serializer().descriptor.serialName
                val viewModel = manager.getActiveViewModel<DrillViewModel>(route)
                workoutOverlays(viewModel, manager, composer, 0)
            }
            1 -> {
                val route = LazySerializerHolder.serializer().descriptor.serialName
                val viewModel = manager.getActiveViewModel<FightViewModel>(route)
                TutorialScreen(viewModel, PunchComboConfig.Default, manager, composer, 0)
            }
            2 -> {
                val route = ContentSerializerHolder.serializer().descriptor.serialName
                val viewModel = manager.getActiveViewModel<HomeViewModel>(route)
                WorkoutScreen(viewModel, PunchComboConfig.Default, manager, composer, 0)
            }
            3 -> {
                val route = SummaryRoute.serializer().descriptor.serialName
                val viewModel = manager.getActiveViewModel<WorkoutSummaryViewModel>(route)
                FeedbackComposables.showScreen(viewModel, PunchComboConfig.Default, composer, 0)
            }
            else -> {
                val route = SurveyRoute.serializer().descriptor.serialName
                manager.getActiveViewModel<ViewModel>(route)
                throw ClassCastException()
            }
        }
    }
}
