/*
 * Registers a screen in a navigation graph under the serial name of a serializable route class.
 */
package u20

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import kotlinx.serialization.serializer
import kotlin.reflect.KClass

/**
 * A screen destination whose route is a @Serializable route object's serial name, as the live workout's routes
 * (app/navigation4/NavGraphRegistrar.kt) add themselves: navigation3.LiveNavigationManager navigates by those
 * names. The route objects are Java singletons whose serializer() the serialization runtime finds on their INSTANCE.
 */
fun addTransitionRoute(builder: NavGraphBuilder, route: KClass<*>, content: ComposableLambda) {
    // serializer(route.java) finds the serializer at runtime and throws if the class has none. The
    // content is invoked by hand with this scope, the back stack entry, the current composer and
    // changed flags of 0.
    builder.composable(serializer(route.java).descriptor.serialName) { entry -> content.invoke(this, entry, currentComposer, 0) }
}
