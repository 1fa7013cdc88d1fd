package app.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.analytics.AppAnalytics

/**
 * Watches the app process come to the foreground and notes the time in the analytics holder.
 */
class FeatureFlagsObserver(val appAnalytics: AppAnalytics) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        appAnalytics.lastTimestamp = System.currentTimeMillis()
    }
}
