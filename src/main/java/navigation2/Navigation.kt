/*
 * Draws the bottom navigation bar, reports screen changes to analytics and crash breadcrumbs, and
 * routes to a pending deep link. trackScreen compares the current route with a saved one, so a
 * screen is reported once rather than on every recomposition. resolveDeepLink first goes to /home,
 * then navigates to the resolved pending route in a coroutine and resets the manager's pending
 * state.
 */
package navigation2

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.filter.NavigationManager
import app.filter.ResultItem
import app.logging.BreadcrumbLogger
import analytics.AnalyticsTracker
import analytics.NativeNavigationAnalyticsEvent
import app.flags.FeatureFlags
import app.sync.ConsoleStatusChecker
import androidx.navigation.NavHostController as NavigationHost
import androidx.navigation.NavDestination as NavigationEvent
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.BreadcrumbType
import com.cynenix.android.app.DeepLinkResolver
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import androidx.compose.material.BottomNavigation
import androidx.compose.ui.unit.dp

val logger = BreadcrumbLogger("Navigation")

@Composable
fun NavigationScreen(
    host: NavigationHost,
    event: NavigationEvent,
    consoleChecker: ConsoleStatusChecker,
    flags: FeatureFlags,
) {
    // Draws a divider above a flat bottom bar, both on the surface color; the bar's items come
    // from NavigationBarItems.
    Column(
        modifier = Modifier.background(
            color = MaterialTheme.colors.surface,
            shape = RectangleShape,
        ),
    ) {
        Divider()
        BottomNavigation(backgroundColor = MaterialTheme.colors.surface, elevation = 0.dp) {
            NavigationBarItems(consoleChecker, flags, event, host)
        }
    }
}

@Composable
fun trackScreen(
    manager: ResultItem?,
    eventSource: Bundle?,
    analytics: AnalyticsTracker,
) {
    if (manager == null) return
    // rememberSaveable keeps the last reported route across recomposition and saved instance
    // state, so returning to the same route does not report it again.
    var screenRoute by rememberSaveable { mutableStateOf<String?>(null) }
    if (manager.route != screenRoute) {
        val id = manager.id
        // Without an id the analytics event is skipped, but the breadcrumb below is still left.
        if (id != null) {
            analytics.track(
                NativeNavigationAnalyticsEvent(
                    screenName = manager.name,
                    screenId = id,
                    screenVersion = manager.version,
                    isOpen = true,
                    context = manager.getTitle(eventSource),
                    contextId = manager.getSubtitle(eventSource),
                )
            )
        }
        val name: String = manager.name
        // Failures from the crash reporter are caught, so they do not skip the route update below.
        try {
            val message = "$name | $eventSource"
            val metadata = emptyMap<String, Any>()
            val type = BreadcrumbType.NAVIGATION
            Bugsnag.leaveBreadcrumb(message, metadata, type)
            Bugsnag.setContext(name)
        } catch (error: Exception) {
            // just swallow the error
        }
        screenRoute = manager.route
    }
}

fun resolveDeepLink(deepLinkResolver: DeepLinkResolver, navigationManager: NavigationManager) {
    navigationManager.navigate("/home")
    // If resolveRoute returns null, only the /home navigation happens. Otherwise the lambda
    // captures the resolved route before pendingRoute is cleared below.
    deepLinkResolver.resolveRoute(navigationManager.pendingRoute)?.let {
        GlobalScope.launch {
            navigationManager.navigate(it)
        }
    }
    navigationManager.pendingRoute = null
    navigationManager.pendingClear = true
}

/** [resolveDeepLink] as the sign-up's view model calls it, on the resolver. */
@JvmName("resolveDeepLinkOn")
fun DeepLinkResolver.resolveDeepLink(navigationManager: NavigationManager) = resolveDeepLink(this, navigationManager)
