/*
 * Turns a map of string keys to Short orientation codes into one
 * SelectTrackerOrientationsRemoteRequest, and sends it on the owner's remote client.
 */
package app.console3

import com.cynenix.remote.common.message.tracker.SelectTrackerOrientationsRemoteRequest

class OrientationsMapSender(val owner: ConsoleService, val orientations: Map<String, Short>) {

    suspend fun send() {
        // Each entry becomes one TrackerOrientation, with the Short widened to Int, in the map's
        // iteration order. An empty map sends an empty list.
        val orientations =
            this.orientations.entries.map { orientation ->
                SelectTrackerOrientationsRemoteRequest.TrackerOrientation(
                    orientation.key,
                    orientation.value.toInt()
                )
            }

        val message = SelectTrackerOrientationsRemoteRequest(orientations)
        owner.remoteClient.sendMessage(message)
    }
}
