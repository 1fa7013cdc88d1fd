/*
 * Carries a message received from a device. The connection is accepted by the constructor but not
 * stored. Equality and hash code depend only on the device and the message, and the text form
 * prints the connection as null.
 */
package app.remoteserver

import app.events.RemoteServerEvent
import com.cynenix.remote.common.message.RemoteMessage

class DeviceMessageEvent(val device: RemoteServerDevice, connection: RemoteHandler, val message: RemoteMessage) : RemoteServerEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceMessageEvent) return false

        if (device != other.device) return false
        if (null != null) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        var result = device.hashCode()
        result = 31 * result + 0
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
        return "Message(device=$device, connection=${null}, message=$message)"
    }
}
