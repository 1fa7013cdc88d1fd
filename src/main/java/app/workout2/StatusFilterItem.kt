package app.workout2

/**
 * The workout list's status filter: the filter screen's All, New to you and Completed tabs, and
 * MISSED, which the filter state sends as "not completed".
 */
enum class StatusFilterItem { ALL, NEW_TO_YOU, COMPLETED, MISSED }
