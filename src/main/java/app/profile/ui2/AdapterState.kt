/*
 * Lists four states of a Bluetooth adapter.
 */
package app.profile.ui2

/** The Bluetooth adapter as the remote server sees it: on, recovering after a fault, recovered, or off. */
enum class AdapterState {
    ON,
    RECOVERING,
    RECOVERED,
    OFF,
}
