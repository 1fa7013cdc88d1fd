/*
 * Registers five live-workout destinations on a navigation graph builder or, for index 0, builds
 * the cleanup object that ScreenContentFactory index 9 passes to DisposableEffect. Both paths use
 * the same LiveNavigationManager.
 */
package app.navigation4

import navigation3.LiveNavigationCleanup as CleanupAction
import app.callbacks2.ContentSerializerHolder
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavGraphBuilder
import app.drill.DrillInfoCompanion as SerializerHolder
import app.fight.LazySerializerHolder
import navigation3.FadeComposableContent
import navigation3.LiveNavigationManager
import u20.addTransitionRoute
import app.summary.SummaryHolder
import zk.ProgramSummaryHolder

// Index 0 builds the disposable-effect cleanup; any other index registers the live workout routes.
class NavGraphRegistrar(@JvmField val state: LiveNavigationManager, @JvmField val index: Int) : (Any?) -> Any? {

    /**
     * The result matters only for index 0. Every other index does its work on the builder and
     * returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (index) {
            // The argument is not read here. The returned CleanupAction, built from the shared
            // manager, is the object the caller remembers and runs as its effect block.
            0 -> return CleanupAction(20, state)
            else -> {
                // Any index other than 0 expects a NavGraphBuilder, and any other argument type
                // fails here with a ClassCastException.
                p1 as NavGraphBuilder
                // Each route is keyed by a class and gets a FadeComposableContent over the same
                // manager, with selectors 0 to 4 in the order the routes are added. Each
                // composableLambdaInstance call uses its own integer key.
                addTransitionRoute(p1, SerializerHolder::class, composableLambdaInstance(-1235291475, true, FadeComposableContent(state, 0)))
                addTransitionRoute(p1, LazySerializerHolder::class, composableLambdaInstance(-426295516, true, FadeComposableContent(state, 1)))
                addTransitionRoute(p1, ContentSerializerHolder::class, composableLambdaInstance(-820699355, true, FadeComposableContent(state, 2)))
                addTransitionRoute(p1, SummaryHolder::class, composableLambdaInstance(-1215103194, true, FadeComposableContent(state, 3)))
                addTransitionRoute(p1, ProgramSummaryHolder::class, composableLambdaInstance(-1609507033, true, FadeComposableContent(state, 4)))
            }
        }
        return Unit
    }

}
