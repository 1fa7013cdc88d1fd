/*
 * Maps a route string to its ResultItem descriptor by scanning the registry's routes for the first
 * equal route, and returns null when none match.
 */
package screens

import app.filter.ResultItem
import navigation2.RouteRegistry

/**
 * Finds the screen descriptor of a navigation route among the app's routes (RouteRegistry).
 */
object ScreenRegistry {
    fun fromRoute(route: String?): ResultItem? =
        RouteRegistry.routes.firstOrNull { (it as ResultItem).route == route } as ResultItem?
}
