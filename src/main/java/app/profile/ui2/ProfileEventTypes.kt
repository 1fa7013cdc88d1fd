/*
 * Declares the interfaces and value types that a tracker sync and push delivery tracking are
 * expressed with. A sync reaches its connection's current state through currentState, which
 * returns Any?, so callers compare it with the ConnectedState object. Push tracking reaches a
 * DeliveryTracker through router, module and tracker in turn.
 */
package app.profile.ui2

import android.app.Activity
import androidx.lifecycle.Lifecycle
import java.lang.ref.WeakReference

// The values and receivers of ProfileEventHandler2's tracker-sync (kind 7) and push-tracking
// (kind 12) branches.

/** A sync over a connection; a signal starts it while the connection is not connected. */
interface TrackerSync {
    val connection: SyncConnection
    fun sync(force: Boolean)
}

interface SyncConnection {
    /**
     * The return type is Any?, so the state is recognised only by comparing it with objects such
     * as ConnectedState.
     */
    fun currentState(): Any?
}

/** The state of a connected SyncConnection. */
object ConnectedState

/** A lifecycle event of an activity, which is held weakly. */
class LifecycleEventWrapper(val event: Lifecycle.Event, val activityRef: WeakReference<Activity>)

/** A push delivery to report: its id, the metric (2 = opened) and its token. */
data class DeliveryEvent(val deliveryId: String, val metric: Int, val deliveryToken: String)

/** Routes the delivery events of pushes that opened an activity to the push module's tracker. */
interface PushTrackingRouter {
    val module: PushTrackingModule
}

interface PushTrackingModule {
    val tracker: DeliveryTracker
}

/**
 * As a fun interface, a DeliveryTracker can be written as a lambda that takes the DeliveryEvent.
 */
fun interface DeliveryTracker {
    fun send(event: DeliveryEvent)
}
