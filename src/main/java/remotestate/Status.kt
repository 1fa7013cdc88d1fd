/*
 * Three plain constants with no fields or methods.
 */
package remotestate

/**
 * The state of the OTA step a console status reports.
 */
enum class Status {
    RUNNING, COMPLETE, ERROR
}
