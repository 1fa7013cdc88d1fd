/*
 * A single reason value with no message resource attached.
 */
package util

/** Why the entered username is rejected. */
enum class UsernameError {
    TOO_SHORT,
}
