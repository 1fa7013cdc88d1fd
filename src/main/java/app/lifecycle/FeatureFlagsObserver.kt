package app.lifecycle

import androidx.lifecycle.LifecycleEventObserver
import app.analytics.AppAnalytics
import util.LifecycleDispatcher

/**
 * The process lifecycle observer of [AppAnalytics]: kind 1 of [LifecycleDispatcher] notes the time
 * and tracks "Application Opened" when the app comes to the foreground, and "Application
 * Backgrounded" when it leaves.
 */
class FeatureFlagsObserver(val appAnalytics: AppAnalytics) :
    LifecycleEventObserver by LifecycleDispatcher(1, appAnalytics)
