/*
 * Lists the three statuses a tracker can report to the app.
 */
package model

/**
 * A tracker's connection status as the console reports it: connected, connected with a low
 * battery, or disconnected.
 */
enum class Status {
    NORMAL, LOW_BATTERY, DISCONNECTED
}
