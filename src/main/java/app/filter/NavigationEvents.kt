package app.filter

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * The screens that the navigation manager's controller moves to, one back stack entry each (the workout list's
 * paging hears these); none while no controller is set.
 */
val NavigationManager.events: Flow<NavBackStackEntry>
    get() = navController?.currentBackStackEntryFlow ?: emptyFlow()
