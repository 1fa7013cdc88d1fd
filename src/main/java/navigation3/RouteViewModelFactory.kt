/*
 * Builds a fresh view model entry for one route when LiveNavigationManager lacks one. The index
 * picks the class, and the instance is resolved through getKoin. It is then stored in a new
 * UserPair's store under the class's qualified name and returned with that UserPair, so the
 * manager can later clear the store.
 */
package navigation3

import app.callbacks2.HomeViewModel
import app.drill.DrillViewModel
import app.fight.FightViewModel
import app.summary.WorkoutSummaryViewModel
import app.survey.SurveyViewModel

/**
 * ViewModel factory for a specific route at a given index
 */
internal class RouteViewModelFactory(
    private val manager: LiveNavigationManager,
    private val index: Int
) : () -> Pair<Any, UserPair<*>>? {
    /**
     * Index 0 builds Fight, 1 Drill, 2 Home and 3 Summary. Every branch returns a pair, never
     * null.
     */
    override fun invoke(): Pair<Any, UserPair<*>>? = when (index) {
        0 -> {
            val userPair = UserPair<FightViewModel>()
            // Throws IllegalStateException from getKoin when its holder is unset, and
            // ClassCastException if resolution yields another type.
            val vm = (manager.getKoin().a as i40.a_2).b.a(FightViewModel::class) as FightViewModel
            // This store is what the manager clears when it drops or replaces the entry.
            userPair.viewModelStore.put(FightViewModel::class.qualifiedName!!, vm)
            Pair(vm, userPair)
        }
        1 -> {
            val userPair = UserPair<DrillViewModel>()
            val vm = (manager.getKoin().a as i40.a_2).b.a(DrillViewModel::class) as DrillViewModel
            userPair.viewModelStore.put(DrillViewModel::class.qualifiedName!!, vm)
            Pair(vm, userPair)
        }
        2 -> {
            val userPair = UserPair<HomeViewModel>()
            val vm = (manager.getKoin().a as i40.a_2).b.a(HomeViewModel::class) as HomeViewModel
            userPair.viewModelStore.put(HomeViewModel::class.qualifiedName!!, vm)
            Pair(vm, userPair)
        }
        3 -> {
            val userPair = UserPair<WorkoutSummaryViewModel>()
            val vm = (manager.getKoin().a as i40.a_2).b.a(WorkoutSummaryViewModel::class) as WorkoutSummaryViewModel
            userPair.viewModelStore.put(WorkoutSummaryViewModel::class.qualifiedName!!, vm)
            Pair(vm, userPair)
        }
        else -> {
            // Index 4 and above resolve SurveyViewModel and return it like the other routes.
            val userPair = UserPair<SurveyViewModel>()
            val vm = (manager.getKoin().a as i40.a_2).b.a(SurveyViewModel::class) as SurveyViewModel
            userPair.viewModelStore.put(SurveyViewModel::class.qualifiedName!!, vm)
            Pair(vm, userPair)
        }
    }
}
