/*
 * Two bare markers with no message resource attached.
 */
package util

/** Why the entered e-mail address is rejected: none entered, or not an address. */
enum class EmailError {
    TOO_SHORT,
    INVALID,
}
