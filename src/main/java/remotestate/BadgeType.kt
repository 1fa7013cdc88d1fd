/*
 * Two plain constants; the enum carries no data.
 */
package remotestate

/**
 * The state of the console app's self update.
 */
enum class BadgeType {
    DOWNLOADING, ERROR
}
