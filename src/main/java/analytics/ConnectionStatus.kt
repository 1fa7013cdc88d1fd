/*
 * Maps connection changes to the lowercase strings an analytics event carries.
 */
package analytics

/**
 * A tracker connection change as the tracker analytics event sends it.
 */
enum class ConnectionStatus(val value: String) {
    CONNECT("connect"),
    DISCONNECT("disconnect"),
}
