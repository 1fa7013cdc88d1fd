/*
 * Four plain step constants with no fields.
 */
package remotestate

/**
 * The OTA step a console status reports.
 */
enum class Operation {
    DOWNLOAD, UPDATE, VERSION_CHECK, VERIFY
}
