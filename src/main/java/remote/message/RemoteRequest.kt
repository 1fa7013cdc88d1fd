package remote.message

/** A request the app sends to the console. */
typealias RemoteRequest = BaseRequestMessage
