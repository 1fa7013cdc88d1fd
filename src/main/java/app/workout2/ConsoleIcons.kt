package app.workout2

/**
 * The flags that pick a console tracker's status icons: connected, active, and low on battery.
 */
data class ConsoleIcons(
    val connected: Boolean,
    val active: Boolean,
    val lowBattery: Boolean,
)
