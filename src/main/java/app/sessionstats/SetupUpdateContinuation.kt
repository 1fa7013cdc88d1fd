/*
 * Lists thirteen stat kinds, running from goal completion through counts, outputs, speed and
 * duration to heart rate and calories. Moving an entry shifts every later ordinal.
 */
package app.sessionstats

/** The stats of a session report, in the order of their cells: the keys of UserStatsUiState.metrics. */
enum class SetupUpdateContinuation {
    STRIKE_GOAL_COMPLETION,
    ROUNDS_COMPLETED,
    STRIKES_THROWN,
    PUNCHES_THROWN,
    KICKS_THROWN,
    STRIKE_OUTPUT,
    PUNCH_OUTPUT,
    KICK_OUTPUT,
    AVERAGE_MAX_SPEED,
    TOTAL_DURATION,
    AVG_HEART_RATE,
    MAX_HEART_RATE,
    TOTAL_CALORIES,
}
