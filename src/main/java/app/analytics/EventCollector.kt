/*
 * Turns items from two flows into analytics calls on AppAnalytics, with kind choosing how each
 * item is read. Connection states from BLE trackers become connect or disconnect events, sent only
 * when a device's connected flag changes. Navigation events also emit a close event for the
 * previous screen, mirror some screens to CustomerIO and update lastScreen. Identify events go
 * straight to Segment identify, and every other event goes to track.
 */
package app.analytics

import analytics.AnalyticsEvent
import analytics.ConsoleTrackerAnalyticsEvent
import analytics.ConsoleTrackerMode
import analytics.ConnectionStatus
import analytics.IdentifyAnalyticsEvent
import analytics.NativeNavigationAnalyticsEvent
import analytics.TrackerPosition
import app.ble.BleConnectionState
import app.ble.callbacks.TrackerBleManager
import app.connection.ConnectionState
import app.connection.TrackerConnectionState
import io.customer.sdk.CustomerIO
import kotlinx.coroutines.flow.FlowCollector

// kind 0 collects tracker connection states, any other kind collects analytics events
 class EventCollector(val tracker: AppAnalytics, val kind: Int): FlowCollector<Any?> {

    /**
     * The cast matches the kind: a wrong type of value throws a ClassCastException.
     */
    override suspend fun emit(value: Any?) {
       

            when (kind) {
                0 -> {
                val connectionState = value as ConnectionState
                val connectionStates = tracker.connectionStates
                // Connection states that are not TrackerConnectionState are ignored.
                if (connectionState is TrackerConnectionState) {
                val manager = connectionState.tracker as TrackerBleManager
                val profile = manager.characteristicSet
                val address = manager.deviceAddress

                // A device is skipped if it reports no device name, and also if it has no
                // characteristic set.
                if ((profile?.deviceName as String?) != null) {
                     val bleState = manager.connectionState

                // Intermediate BLE states are ignored: only READY and DISCONNECTED count as
                // connected or disconnected.
                if (bleState == BleConnectionState.READY || bleState == BleConnectionState.DISCONNECTED) {
                    val connected = bleState == BleConnectionState.READY

                    val previous = connectionStates[address]
                    // The first state seen for an address is always reported, and after that only
                    // changes are. For example, READY, READY, DISCONNECTED gives one connect event
                    // and then one disconnect event.
                    if (previous == null || previous != connected) {
                        // The battery level is threshold times 100, cut down to a whole number, so
                        // 0.876 becomes 87. A null threshold gives a null level.
                        val event = ConsoleTrackerAnalyticsEvent(
                            mode = ConsoleTrackerMode.CONNECTION,
                            connectionStatus = if (connected) ConnectionStatus.CONNECT else ConnectionStatus.DISCONNECT,
                            batteryLevel = manager.threshold?.let { (it.toFloat() * 100).toInt() },
                            firmwareVersion = manager.characteristicSet?.firmwareVersion as String?,
                            serialNumber = manager.deviceAddress,
                            // device side ordinals: 1 is right, 2 is left
                            trackerPosition = when (manager.deviceType.ordinal) {
                                1 -> TrackerPosition.RIGHT
                                2 -> TrackerPosition.LEFT
                                else -> TrackerPosition.UNKNOWN
                            }
                        )
                        tracker.track(event)
                        // The map is only updated after track returns, so if track throws, the
                        // next emission reports the state again.
                        connectionStates[address] = connected
                    }
                }


                }
                }

                 }

                else -> {
                    val event = value as AnalyticsEvent
                    when (event) {
                        is NativeNavigationAnalyticsEvent -> if (event.isOpen) {
                            // When a new screen opens, a close event is first sent for the
                            // previous screen, copied from it with isOpen set to false.
                            val lastScreen = tracker.lastScreen
                            if (lastScreen != null) {
                                tracker.track(
                                    NativeNavigationAnalyticsEvent(
                                        screenName = lastScreen.screenName,
                                        screenVersion = lastScreen.screenVersion,
                                        context = lastScreen.context,
                                        contextId = lastScreen.contextId,
                                        screenId = lastScreen.screenId,
                                        isOpen = false
                                    )
                                )
                            }
                            // Only the screen names "home" and "profile" are also sent to
                            // CustomerIO, under the mapped titles. Other names are not sent there.
                            val screenTitle = when (event.screenName) {
                                "home" -> "HomeScreen"
                                "profile" -> "ProfileScreen"
                                else -> null
                            }
                            val properties = emptyMap<String, Any>()
                            if(screenTitle != null) CustomerIO.instance().screen(screenTitle, properties)
                            // Stores this screen so the next open event can close it.
                            tracker.lastScreen = event
                        }
                    }
                    // This check runs for every event, so a navigation open event is itself
                    // tracked after the close event made above.
                    when (event) {
                        is IdentifyAnalyticsEvent -> {
                            val userId = event.userId;
                            tracker.analytics.identify(userId)
                        }
                        else -> tracker.track(event)
                    }
                }

            }
              
    }}
