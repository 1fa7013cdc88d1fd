/*
 * A mutable record of a remote device's name and foreground flag. ServerConnectionHandler creates
 * one per identified device id and updates its flag. Equality covers the name and the flag, and
 * the text form prints the ble and network fields as null.
 */
package app.remoteserver

class RemoteServerDevice {
    var name: String? = null
    var inForeground: Boolean = false
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoteServerDevice) return false

        if (name != other.name) return false
        if (null != null) return false
        if (null != null) return false
        if (inForeground != other.inForeground) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name!!.hashCode()
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + inForeground.hashCode()
        return result
    }

    override fun toString(): String {
        return "RemoteServerDevice(name=$name, ble=${null}, network=${null}}) isInForeground=$inForeground"
    }
}
