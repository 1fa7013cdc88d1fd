/*
 * Sends app analytics events to a Segment Analytics client and wires up the sources that feed it.
 * On construction it starts two collectors on the given scope: one for eventTransmitter's events
 * on Dispatchers.IO, and one for trackerManager's events on the scope's own context. Each passes
 * values to an EventCollector, which calls back into track and reads and writes the shared
 * lastScreen and connectionStates. It also registers a FeatureFlagsObserver with the process
 * lifecycle.
 */
package app.analytics

import androidx.lifecycle.ProcessLifecycleOwner
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import analytics.NativeNavigationAnalyticsEvent
import app.ble.callbacks.TrackerManager
import app.console3.ConsoleService
import app.flags.FeatureFlags
import app.lifecycle.FeatureFlagsObserver
import app.logging.BreadcrumbLogger
import app.profile5.UserProfileRepository
import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.compat.Builders
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppAnalytics(
    coroutineScope: CoroutineScope,
    val analytics: Analytics,
    val eventTransmitter: AnalyticsTracker,
    val trackerManager: TrackerManager,
    val consoleService: ConsoleService,
    val userRepository: UserProfileRepository,
    val featureManager: FeatureFlags,
    
) {

   /**
    * The screen most recently opened, which EventCollector uses to build a close event when the
    * next screen opens.
    */
   var lastScreen: NativeNavigationAnalyticsEvent? = null
    /**
     * Maps a device address to the last connection flag that was reported, so repeated states are
     * not reported again.
     */
    val connectionStates = mutableMapOf<String, Boolean>()
    val logger = BreadcrumbLogger("AppAnalytics")
    // A field, as LifecycleDispatcher (Java) writes it when the app comes to the foreground.
    @JvmField
    var lastTimestamp: Long = -1L

        

    /**
     * Synchronized because the two collectors launched in init may call this at the same time from
     * different threads.
     */
    @Synchronized
    fun track(event: AnalyticsEvent) {
        logger.logMessage(event.toString())
        val json = event.toJson()
        val newName = event.name
        // Each value is turned into a string through optString, so numbers and nested objects
        // reach Segment as strings.
        val strippedDictionary = Builders.buildJsonObject { builder ->
            json.keys().forEach { key -> builder.put(key, json.optString(key)) }
        }
        analytics.track(newName, strippedDictionary)
    }

    init {
      val featureObserver =  FeatureFlagsObserver(this)

      coroutineScope.launch( Dispatchers.IO) {
                eventTransmitter.events.collect(EventCollector(this@AppAnalytics, 1))
      }

      coroutineScope.launch {
                trackerManager.events.collect(EventCollector(this@AppAnalytics, 0))
      }

        ProcessLifecycleOwner.get().lifecycle.addObserver(featureObserver)

    }
}
