/*
 * Lists the three states a console update step can be in.
 */
package app.console6

/**
 * The state of the console update step that the console OTA state reports.
 */
enum class OtaUpdateStatus {
    RUNNING, COMPLETE, ERROR
}
