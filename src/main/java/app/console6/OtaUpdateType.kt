/*
 * Lists the four steps a console update reports.
 */
package app.console6

/**
 * The console update step that the console OTA state reports.
 */
enum class OtaUpdateType {
    DOWNLOAD, UPDATE, VERSION_CHECK, VERIFY
}
