package app.console6

/**
 * Over-the-air update state of the console: whether an update is available,
 * its version, the current operation and status, and the progress percentage.
 */
data class ConsoleOtaState(
    val isAvailable: Boolean,
    val version: String?,
    val operation: OtaUpdateType,
    val status: OtaUpdateStatus,
    val percent: Int
) {
    // True when the current operation is a download, update or verification
    val isBusy: Boolean
        get() = operation == OtaUpdateType.DOWNLOAD || operation == OtaUpdateType.UPDATE || operation == OtaUpdateType.VERIFY
}
