/*
 * Sends two messages in a fixed order through the owner's remote client. First it puts every
 * listed tracker address into TrackerMode.RUN, then it sends the orientation list itself.
 */
package app.console3

import com.cynenix.remote.common.message.tracker.SelectTrackerOrientationsRemoteRequest
import com.cynenix.remote.common.message.tracker.SetTrackersModeRemoteRequest
import tracker.TrackerMode

class OrientationsSender(
    val owner: ConsoleService,
    val orientations: ArrayList<SelectTrackerOrientationsRemoteRequest.TrackerOrientation>
) {

    suspend fun send() {
        val orientationNames = orientations.map { it.address }
        // The mode request carries only the addresses, taken from the same list in the same order
        // as the orientations sent next.
        val runModeMessage = SetTrackersModeRemoteRequest(orientationNames, TrackerMode.RUN)
        owner.remoteClient.sendMessage(runModeMessage)
        val orientationsMessage = SelectTrackerOrientationsRemoteRequest(orientations)
        owner.remoteClient.sendMessage(orientationsMessage)
    }
}
