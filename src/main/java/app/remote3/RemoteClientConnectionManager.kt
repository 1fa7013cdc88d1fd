package app.remote3

/** The consoles list's name for the connection manager of the console's transports. */
typealias RemoteClientConnectionManager = RemoteConnectionManager
