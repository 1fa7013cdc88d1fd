/*
 * Reports the state of a list of trackers as a message of type TRACKERS_STATUS. Each Tracker
 * carries required connection, dock and battery-low values plus optional identity and battery
 * details. Both classes define equality by hand. The outer message's equality reduces to list
 * equality, which calls Tracker.equals element by element, so two status messages are equal when
 * their trackers match in order, whatever their battery levels.
 */
package com.cynenix.remote.common.message.tracker

import app.remote4.RequestType
import com.cynenix.remote.common.message.RemoteMessage
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TrackersStatusRemoteMessage(
        val trackers: List<Tracker>
) : RemoteMessage(
        RequestType.TRACKERS_STATUS
) {
    @JsonClass(generateAdapter = true)
    class Tracker(
            val id: String,
            val isConnected: Boolean,
            val isDocked: Boolean,
            val isBatteryLow: Boolean,
            val dockPosition: Int,

            val serialNumber: String?,
            val modelNumber: String?,
            val firmwareVersion: String?,
            val batteryLevel: Int?,
            val consoleId: Int?
    ) {
        /** The tracker's address, its id, under which the sync keeps its last connection state (app/sync/ConnectionStatusCollector.kt). */
        val address: String get() = id

        /**
         * Only id feeds the hash. This stays consistent with equals, since trackers that are equal
         * always share an id, but trackers with the same id and different state collide.
         */
        override fun hashCode(): Int {
            return id.hashCode()
        }

        // The battery level is left out of the comparison.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // This is an exact class check, so an instance of a subclass never equals a Tracker.
            if (javaClass != other?.javaClass) return false

            other as Tracker

            if (id != other.id) return false
            if (isConnected != other.isConnected) return false
            if (isDocked != other.isDocked) return false
            if (isBatteryLow != other.isBatteryLow) return false
            if (dockPosition != other.dockPosition) return false
            if (serialNumber != other.serialNumber) return false
            if (modelNumber != other.modelNumber) return false
            if (firmwareVersion != other.firmwareVersion) return false
            if (consoleId != other.consoleId) return false

            return true
        }

        /**
         * Uses the short names sn, mn, fw and batt, the same keys the JSON adapter uses, and shows
         * batteryLevel even though equals ignores it.
         */
        override fun toString(): String {
            return buildString {
                append("Tracker(")
                append("id=$id, ")
                append("isConnected=$isConnected, ")
                append("isDocked=$isDocked, ")
                append("isBatteryLow=$isBatteryLow, ")
                append("dockPosition=$dockPosition")
                append(", sn=$serialNumber")
                append(", mn=$modelNumber")
                append(", fw=$firmwareVersion")
                append(", batt=$batteryLevel")
                append(", consoleId=$consoleId")
                append(")")
            }
        }
    }

    /**
     * The list hash combines each Tracker's id hash in order, which matches the order-sensitive
     * list comparison in equals.
     */
    override fun hashCode(): Int {
        return trackers.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackersStatusRemoteMessage) return false

        if (trackers != other.trackers) return false

        return true
    }

    override fun toString(): String {
        return "TrackersStatusRemoteMessage(trackers=$trackers)"
    }
}
