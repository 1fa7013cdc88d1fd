/*
 * Two bare markers with no message resource attached, unlike UserNameStatus.
 */
package util

/** Why the entered birthday is rejected: not a real past date, or more than 100 years ago. */
enum class BirthdayError {
    INVALID,
    TOO_LARGE,
}
