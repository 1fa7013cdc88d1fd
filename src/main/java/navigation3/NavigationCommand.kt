/*
 * Pairs a route key with a counter so repeated routes still compare unequal.
 */
package navigation3

data class NavigationCommand(val route: String, val identifier: Int)
