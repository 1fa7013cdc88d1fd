package app.console.setup

/** The console's state as the hardware selection sees it (set by [ConsoleStateCollector]). */
enum class ConnectionState {
    /** Not connected, or connected but not authenticated. */
    NOT_AVAILABLE,
    /** Authenticated, HDMI not connected. */
    CONNECTED_NO_WIFI,
    /** Authenticated with HDMI connected. */
    READY,
}
