/*
 * Lists subscription statuses. isActive is true for ACTIVE only, so TRIALING counts as inactive.
 */
package app.workout2

/**
 * A subscription's status as the backend names it, upper-cased; NONE when absent or not known.
 */
enum class Progress {
    ACTIVE,
    TRIALING,
    NONE,
    UNKNOWN;

    val isActive: Boolean
        get() = this == ACTIVE
}
