/*
 * A composable bridge that passes the current route's descriptor and arguments to
 * navigation2.trackScreen, along with the analytics event transmitter.
 */
package screens

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.analytics.AppAnalytics
import app.filter.ResultItem
import navigation2.trackScreen

/** Reports the screen of the current route to analytics, once per route change (navigation2.trackScreen). */
@Composable
fun trackScreenNavigation(resultItem: ResultItem?, arguments: Bundle?, appAnalytics: AppAnalytics) {
    trackScreen(resultItem, arguments, appAnalytics.eventTransmitter)
}
