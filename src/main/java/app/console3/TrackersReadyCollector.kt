/*
 * Lets the setup continuation collect its state flow through a FlowEmitDispatcher built with 19
 * and the owner. It also sends a tracker-mode request for READY.
 */
package app.console3

import app.callbacks2.FlowEmitDispatcher
import com.cynenix.remote.common.message.tracker.SetTrackersModeRemoteRequest
import trackers.TrackersMode

class TrackersReadyCollector(val owner: SetupUpdateContinuation) {

    suspend fun collectReady() {
        this.owner.stateFlow.collect(FlowEmitDispatcher(19, this.owner))
    }

    suspend fun sendReady() {
        // The tracker list argument is null here, unlike OrientationsSender, which passes explicit
        // addresses.
        val readyMessage = SetTrackersModeRemoteRequest(null, TrackersMode.READY)
        this.owner.remoteClient.sendMessage(readyMessage)
    }
}
