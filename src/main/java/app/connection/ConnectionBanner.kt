package app.connection

/** The live workout's connection banner: whether it shows, its text, the console's and the trackers' connection, and whether it can be closed. */
data class ConnectionBanner(
    val visible: Boolean,
    val text: String,
    val console: ConnectionState,
    val trackers: ConnectionState,
    val dismissible: Boolean,
)
