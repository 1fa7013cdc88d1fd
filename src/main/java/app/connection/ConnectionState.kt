/*
 * The base type for device connection changes. Subclasses such as TrackerConnectionState carry
 * details, and CONNECTED is one shared instance.
 */
package app.connection

/**
 * A change in the connection of a device the app manages, as the tracker manager reports it on its
 * event stream.
 */
open class ConnectionState {
    companion object {
        /** The device is connected (the live workout's connection banner starts from it). */
        val CONNECTED = ConnectionState()
    }
}
