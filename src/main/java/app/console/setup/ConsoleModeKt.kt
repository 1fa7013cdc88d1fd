package app.console.setup

/**
 * Extension property to check if HardwareType is a supported hardware/console type
 */
 val HardwareType.isSupported: Boolean
    get() = HardwareType.getConsoleOptions().contains(this)
