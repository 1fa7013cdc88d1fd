/*
 * Two reasons a weight entry is refused: below or above the allowed range.
 */
package app.validation

/** Why the entered weight is rejected (the limits are in pounds). */
enum class WeightValidationError {
    TOO_SMALL,
    TOO_LARGE,
}
