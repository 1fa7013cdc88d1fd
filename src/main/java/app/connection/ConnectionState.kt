package app.connection

/**
 * A change in the connection of a device the app manages, as the tracker manager reports it on its
 * event stream.
 */
open class ConnectionState
