/*
 * Logging severity levels, in declaration order, with NONE last.
 */
package fm.feed.android.playersdk.logs

enum class LogLevel {
    VERBOSE, DEBUG, WARN, INFO, ERROR, ASSERT, NONE
}
