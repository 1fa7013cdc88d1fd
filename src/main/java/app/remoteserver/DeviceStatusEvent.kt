/*
 * Pairs a device with a connection state. ServerConnectionHandler emits one when a device
 * identifies itself or disconnects. Two events are equal when both the device and the status
 * match.
 */
package app.remoteserver

import app.events.RemoteServerEvent

class DeviceStatusEvent(val device: RemoteServerDevice, val status: DeviceState) : RemoteServerEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceStatusEvent) return false

        if (device != other.device) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        var result = device.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeviceStatus(device=$device, status=$status)"
    }
}
