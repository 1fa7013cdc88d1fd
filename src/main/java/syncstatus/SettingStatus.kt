/*
 * Declares the status enum that settings use; its one value is LOADING.
 */
package syncstatus

/** State of a setting whose value is being fetched or synced; LOADING while it is not yet known. */
enum class SettingStatus {
    LOADING
}
