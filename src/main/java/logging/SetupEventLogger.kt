/*
 * SetupEventLog forwards each analytics event unchanged to the tracker, and SetupEventLogger only
 * holds one for callers to reach through its public logger property.
 */
package logging

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker

/** Sends the setup screens' analytics events to the app's tracker. */
class SetupEventLog(private val tracker: AnalyticsTracker) {
    fun log(event: AnalyticsEvent) = tracker.track(event)
}

/** The fight setup's analytics: navigation events of its steps go through [logger]. */
class SetupEventLogger(val logger: SetupEventLog)
